#!/usr/bin/env python3
"""Stand-in for the app's backend server, for local runs and tests.

The real backend is not available, so this small server plays its part. Data lives in memory,
loaded at start from a JSON file (--data); writes change memory only, never the file. Each
endpoint does the real work its name says (OTP sessions, token issue and check, lookups,
filtering, paging) on that data; there are no canned answers.

    python3 stubs/backend/server.py --data stubs/backend/sample-data.json --port 0

With --port 0 a free port is bound. Once listening, exactly one line "PORT <n>" goes to stdout.
Logs (requests, generated OTPs) go to stderr. It serves on 127.0.0.1 until killed.

Data file: a JSON object. Each key whose value is a list is a collection ("orgs", "users",
"batches", ...), a list of records, each a JSON object with an integer "id". Keys starting
with "_" are comments and ignored. One setting: "otpOverride": "1234" makes every generated OTP
equal to it. It is for tests only, so a test knows the OTP without reading logs.

Adding an endpoint: write `def handler(req)` returning the JSON body (200) or (status, body),
and add one line to ROUTES. Adding a graph-api root field: add one line to GRAPH_FIELDS.
Errors are raised as ApiError(status, message) and answered as {"message": ..., "status": ...}.
"""
import argparse
import json
import random
import re
import secrets
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DB = {}              # collection name -> list of records
SETTINGS = {}        # non-collection top-level values from the data file (e.g. otpOverride)
OTP_SESSIONS = {}    # sessionId -> {"otp", "contact", "orgId", "type", "name"}
ACCESS_TOKENS = {}   # access token -> user id
REFRESH_TOKENS = {}  # refresh token -> user id
LOCK = threading.Lock()  # every handler runs under this lock, so state needs no other locking
SECRET_FIELDS = ("password", "pin")  # never sent back in user records


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def log(text):
    print(text, file=sys.stderr, flush=True)


# ---- helpers shared by handlers -------------------------------------------------------------

def records(collection):
    return DB.setdefault(collection, [])


def find(collection, **match):
    """First record whose fields equal all of `match`, or None."""
    return next((r for r in records(collection) if all(r.get(k) == v for k, v in match.items())), None)


def int_param(value, name, required=False):
    """Int from a query/body value; None when absent (400 when required or not a number)."""
    if value is None or value == "":
        if required:
            raise ApiError(400, f"{name} is required")
        return None
    try:
        return int(value)
    except (TypeError, ValueError):
        raise ApiError(400, f"{name} must be an integer")


def paginate(items, query):
    """Optional ?offset=&limit= for every list endpoint; default is the whole list."""
    offset = int_param(query.get("offset"), "offset") or 0
    limit = int_param(query.get("limit"), "limit")
    if offset < 0 or (limit is not None and limit < 0):
        raise ApiError(400, "offset and limit must not be negative")
    return items[offset:] if limit is None else items[offset:offset + limit]


def current_user(req):
    """The user owning the x-access-token header; 401 when it is missing or unknown."""
    token = req.headers.get("x-access-token")
    if not token:
        raise ApiError(401, "Access token missing")
    user = find("users", id=ACCESS_TOKENS[token]) if token in ACCESS_TOKENS else None
    if user is None:
        raise ApiError(401, "Invalid or expired access token")
    return user


def public_user(user):
    out = {k: v for k, v in user.items() if k not in SECRET_FIELDS}
    out["exists"] = 1
    out["signedUp"] = user.get("signedUp", 1)
    out["fullMobileNo"] = f"{user.get('countryExt') or ''}{user.get('mobile') or ''}"
    return out


def contact_of(body):
    """Contact fields, nested under "contact" (generate, login) or flat in the body (verify)."""
    src = body.get("contact") if isinstance(body.get("contact"), dict) else body
    return {k: (src.get(k) or None) for k in ("countryExt", "mobile", "email")}


# ---- endpoints ------------------------------------------------------------------------------

def otp_generate(req):
    # Body: {"type", "name", "contact": {"countryExt", "mobile", "email"}, "orgId",
    #        "fingerprintId"?, "guestToken"?}. Needs a mobile or an email and a known orgId.
    # Answer: {"data": {"sessionId": n}}. The OTP goes to the stderr log only (no SMS here),
    # or equals the data file's "otpOverride" when set.
    body = req.body
    contact = contact_of(body)
    if not contact["mobile"] and not contact["email"]:
        raise ApiError(400, "contact.mobile or contact.email is required")
    org_id = int_param(body.get("orgId"), "orgId", required=True)
    if find("orgs", id=org_id) is None:
        raise ApiError(404, "Organisation not found")
    otp = str(SETTINGS.get("otpOverride") or f"{random.randint(0, 9999):04d}")
    session_id = random.randint(100000, 999999999)
    while session_id in OTP_SESSIONS:
        session_id = random.randint(100000, 999999999)
    OTP_SESSIONS[session_id] = {"otp": otp, "contact": contact, "orgId": org_id,
                                "type": body.get("type"), "name": body.get("name")}
    log(f"OTP {otp} for session {session_id} ({contact['mobile'] or contact['email']}, org {org_id})")
    return {"data": {"sessionId": session_id}}


def users_verify(req):
    # Body (as built by the login code): {"otp", "sessionId", "orgId", "fingerprintId",
    # "viaLiveTrialLink", and either "countryExt"+"mobile" or "email"}; a nested "contact"
    # object is accepted too. Contact and orgId, when sent, must match the OTP session.
    # A wrong OTP keeps the session (the user may retry); a right one uses it up once tokens are
    # issued, and is kept for users/login or the sign-up otherwise.
    # exists/signedUp are 1/0, because the app compares them with YesNo.YES.value (an Int).
    body = req.body
    session_id = int_param(body.get("sessionId"), "sessionId", required=True)
    session = OTP_SESSIONS.get(session_id)
    if session is None:
        raise ApiError(400, "Invalid or expired OTP session")
    if str(body.get("otp") or "") != session["otp"]:
        raise ApiError(400, "Invalid OTP")
    contact, org_id = contact_of(body), int_param(body.get("orgId"), "orgId")
    for key in ("mobile", "email"):
        if contact[key] and contact[key].lower() != (session["contact"][key] or "").lower():
            raise ApiError(400, "Contact does not match the OTP session")
    if org_id is not None and org_id != session["orgId"]:
        raise ApiError(400, "orgId does not match the OTP session")
    mobile, email = session["contact"]["mobile"], session["contact"]["email"]
    user = next((u for u in records("users") if u.get("orgId") == session["orgId"] and (
        (mobile and u.get("mobile") == mobile) or
        (email and (u.get("email") or "").lower() == email.lower()))), None)
    if user is None:
        return {"data": {"user": {"exists": 0, "signedUp": 0, "mobile": mobile, "email": email,
                                  "countryExt": session["contact"]["countryExt"],
                                  "orgId": session["orgId"]}}}
    data = {"user": public_user(user)}
    if data["user"]["signedUp"] == 1:  # a user who has not finished sign-up gets no tokens
        del OTP_SESSIONS[session_id]  # the session is used up; otherwise users/login uses it
        data.update(issue_tokens(user))
    return {"data": data}


def issue_tokens(user):
    token, refresh = secrets.token_hex(24), secrets.token_hex(24)
    ACCESS_TOKENS[token] = user["id"]
    REFRESH_TOKENS[refresh] = user["id"]
    return {"token": token, "refreshToken": refresh}


def users_login(req):
    # Body: {"type", "name", "contact": {"countryExt", "mobile", "email"}, "otp", "sessionId",
    # "orgId", "fingerprintId", "guestToken"?}: the login of a user who exists but has not
    # finished sign-up, with the OTP session that v2/users/verify kept for it. The OTP must
    # match and the contact must be the session's; the session is used up.
    # Answer: like v2/users/verify, {"data": {"user": {...}, "token", "refreshToken"}}.
    body = req.body
    session_id = int_param(body.get("sessionId"), "sessionId", required=True)
    session = OTP_SESSIONS.get(session_id)
    if session is None:
        raise ApiError(400, "Invalid or expired OTP session")
    if str(body.get("otp") or "") != session["otp"]:
        raise ApiError(400, "Invalid OTP")
    contact = contact_of(body)
    for key in ("mobile", "email"):
        if contact[key] and contact[key].lower() != (session["contact"][key] or "").lower():
            raise ApiError(400, "Contact does not match the OTP session")
    mobile, email = session["contact"]["mobile"], session["contact"]["email"]
    user = next((u for u in records("users") if u.get("orgId") == session["orgId"] and (
        (mobile and u.get("mobile") == mobile) or
        (email and (u.get("email") or "").lower() == email.lower()))), None)
    if user is None:
        raise ApiError(404, "User not found")
    del OTP_SESSIONS[session_id]
    data = {"user": public_user(user)}
    data.update(issue_tokens(user))
    return {"data": data}


def users_logout(req):
    # Header: x-access-token (optional: without one there is no session to end). Body:
    # {"sessionId", "allDevices": 1|0, "fingerprintId"}. Ends the token; with allDevices, every
    # access and refresh token of its user. Answer: {"message": "Logged out"}.
    token = req.headers.get("x-access-token")
    if token:
        user_id = ACCESS_TOKENS.pop(token, None)
        if user_id is None:
            raise ApiError(401, "Invalid or expired access token")
        if req.body.get("allDevices") in (1, True):
            for tokens in (ACCESS_TOKENS, REFRESH_TOKENS):
                for key in [k for k, v in tokens.items() if v == user_id]:
                    del tokens[key]
    return {"message": "Logged out"}


def refresh_access_token(req):
    # Body: {"refreshToken", "orgId"}. Answer: {"data": {"token": "<new access token>"}};
    # 401 for an unknown refresh token or one whose user is not in orgId.
    # Older access tokens stay valid.
    user = find("users", id=REFRESH_TOKENS.get(req.body.get("refreshToken") or ""))
    org_id = int_param(req.body.get("orgId"), "orgId")
    if user is None or (org_id is not None and org_id != user.get("orgId")):
        raise ApiError(401, "Invalid refresh token")
    token = secrets.token_hex(24)
    ACCESS_TOKENS[token] = user["id"]
    return {"data": {"token": token}}


def org_login_settings(req):
    # Query: orgId and/or orgCode (one is needed); appCountryCode and appTimeZone are accepted
    # and not used. Answer: {"data": <org's "settings" object>}; 404 when no org matches.
    org_id = int_param(req.query.get("orgId"), "orgId")
    org_code = req.query.get("orgCode") or None
    if org_id is None and org_code is None:
        raise ApiError(400, "orgId or orgCode is required")
    org = next((o for o in records("orgs") if (org_id is None or o["id"] == org_id) and
                (org_code is None or o.get("orgCode") == org_code)), None)
    if org is None:
        raise ApiError(404, "Organisation not found")
    return {"data": dict(org.get("settings") or {})}


def tutor_batches(req):
    # Query: filter? (case-insensitive substring of the name), batchType?, tutorId?, offset?,
    # limit?. Lists batches of the caller's org, or only tutorId's batches within that org.
    # Answer: {"data": [batch records]}.
    user = current_user(req)
    tutor_id = int_param(req.query.get("tutorId"), "tutorId")
    batch_type = int_param(req.query.get("batchType"), "batchType")
    text = (req.query.get("filter") or "").lower()
    found = [b for b in records("batches") if b.get("orgId") == user.get("orgId")
             and (tutor_id is None or b.get("tutorId") == tutor_id)
             and (batch_type is None or b.get("batchType") == batch_type)
             and text in (b.get("name") or "").lower()]
    return {"data": paginate(found, req.query)}


# graph-api: root field name -> handler(req, variables) returning the whole response body.
# None exist yet; add lines like  "batches": graph_batches,
GRAPH_FIELDS = {}
ROOT_FIELD = re.compile(r"\s*(?:(?:query|mutation)\b\s*(?:[A-Za-z_]\w*)?\s*(?:\([^)]*\))?\s*)?"
                        r"\{\s*([A-Za-z_]\w*)")


def graph_api(req):
    # Body: {"query": "...", "variables": {...}}. The root field is the first name inside the
    # outer braces, after an optional query/mutation keyword, operation name and variables.
    query = req.body.get("query")
    if not isinstance(query, str):
        raise ApiError(400, "query is required")
    match = ROOT_FIELD.match(query)
    if match is None:
        raise ApiError(400, "Cannot read the query's root field")
    handler = GRAPH_FIELDS.get(match.group(1))
    if handler is None:
        raise ApiError(400, f"Unknown root field: {match.group(1)}")
    return handler(req, req.body.get("variables") or {})


# (method, path regex without leading slash, handler); regex groups go to req.params.
ROUTES = [
    ("POST", r"v2/otp/generate", otp_generate),
    ("POST", r"v2/users/verify", users_verify),
    ("POST", r"v2/otp/retry", otp_generate),  # a resend: a new OTP session for the same body
    ("POST", r"v2/users/login", users_login),
    ("POST", r"users/logout", users_logout),
    ("POST", r"users/refreshAccessToken", refresh_access_token),
    ("GET", r"v2/org/settings/login", org_login_settings),
    ("GET", r"tutors/batches", tutor_batches),
    ("POST", r"cams/graph-api", graph_api),
]
ROUTES = [(m, re.compile(p), h) for m, p, h in ROUTES]


# ---- HTTP plumbing --------------------------------------------------------------------------

class Handler(BaseHTTPRequestHandler):
    def handle_any(self):
        url = urlsplit(self.path)
        path = url.path.lstrip("/")
        try:
            matches = [(m, r.fullmatch(path), h) for m, r, h in ROUTES if r.fullmatch(path)]
            if not matches:
                raise ApiError(404, f"No endpoint {url.path}")
            route = next((x for x in matches if x[0] == self.command), None)
            if route is None:
                raise ApiError(405, f"{self.command} not allowed on {url.path}")
            self.query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
            self.params = route[1].groups()
            raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
            try:
                self.body = json.loads(raw) if raw.strip() else {}
            except ValueError:
                raise ApiError(400, "Body is not valid JSON")
            if not isinstance(self.body, dict):
                raise ApiError(400, "Body must be a JSON object")
            with LOCK:
                result = route[2](self)
            status, body = result if isinstance(result, tuple) else (200, result)
        except ApiError as e:
            status, body = e.status, {"message": e.message, "status": e.status}
        except Exception as e:  # a bug in a handler: answer 500 and keep serving
            log(f"error: {e!r}")
            status, body = 500, {"message": f"Internal error: {e}", "status": 500}
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = handle_any

    def log_message(self, fmt, *args):
        log("%s %s" % (self.address_string(), fmt % args))


def load(path):
    with open(path) as f:
        data = json.load(f)
    for key, value in data.items():
        if key.startswith("_"):
            continue
        if not isinstance(value, list):
            SETTINGS[key] = value
            continue
        for record in value:
            if not isinstance(record, dict) or type(record.get("id")) is not int:
                raise SystemExit(f"{path}: every record in '{key}' needs an integer id")
        DB[key] = value


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--data", required=True, help="JSON data file")
    parser.add_argument("--port", type=int, default=0, help="0 picks a free port")
    args = parser.parse_args()
    load(args.data)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print(f"PORT {server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
