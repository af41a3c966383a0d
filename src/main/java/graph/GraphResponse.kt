package graph

class GraphResponse
