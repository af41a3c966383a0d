package livesession

class EndSessionRequest
