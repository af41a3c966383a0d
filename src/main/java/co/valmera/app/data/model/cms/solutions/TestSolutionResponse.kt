package co.valmera.app.data.model.cms.solutions

class TestSolutionResponse
