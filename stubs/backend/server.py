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
import calendar
import json
import random
import re
import secrets
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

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
    check_not_blocked(user)
    data = {"user": public_user(user)}
    if data["user"]["signedUp"] == 1:  # a user who has not finished sign-up gets no tokens
        del OTP_SESSIONS[session_id]  # the session is used up; otherwise users/login uses it
        data.update(issue_tokens(user))
    return {"data": data}


def check_not_blocked(user):
    """409 with the user's message for a user whose org has blocked them ("blocked": 1)."""
    if user.get("blocked") in (1, True):
        raise ApiError(409, user.get("blockedMessage") or
                       "Your account has been blocked. Please contact your institute.")


def session_for(body, used_up_status=400):
    """The OTP session of body["sessionId"] whose OTP is body["otp"]."""
    session = OTP_SESSIONS.get(int_param(body.get("sessionId"), "sessionId", required=True))
    if session is None:
        raise ApiError(used_up_status, "OTP expired, please request a new one")
    if str(body.get("otp") or "") != session["otp"]:
        raise ApiError(400, "Invalid OTP")
    return session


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
    check_not_blocked(user)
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
    # permission=canManageStudents (enquiry): only the batches the caller (or tutorId) owns.
    permission = req.query.get("permission")
    if permission not in (None, "", "canManageStudents"):
        raise ApiError(400, "Unknown permission")
    manager = tutor_id if tutor_id is not None else user["id"]
    found = [b for b in records("batches") if b.get("orgId") == user.get("orgId")
             and (not permission or b.get("tutorId") == manager)
             and (tutor_id is None or b.get("tutorId") == tutor_id)
             and (batch_type is None or b.get("batchType") == batch_type)
             and text in (b.get("name") or "").lower()]
    return {"data": paginate(found, req.query)}


def course_recommend_notify(req):
    # Body: {"courseId", "title", "message", "sendSMS": 0|1, "studentIds": [ids]}. Recommends a
    # course of the caller's org to students of that org; each recommendation is stored in
    # "recommendations". 406 when no listed id is a student of the org.
    # Answer: {"message": "...", "status": 200}.
    user = current_user(req)
    body = req.body
    course_id = int_param(body.get("courseId"), "courseId", required=True)
    course = find("courses", id=course_id)
    if course is None or course.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Course not found")
    ids = [int_param(i, "studentIds") for i in (body.get("studentIds") or [])]
    students = [s for s in records("users") if s["id"] in ids and s.get("type") == 1
                and s.get("orgId") == user.get("orgId")]
    if not students:
        raise ApiError(406, "Select at least one student to recommend the course to")
    recs = records("recommendations")
    for s in students:
        recs.append({"id": max((r["id"] for r in recs), default=0) + 1, "courseId": course_id,
                     "studentId": s["id"], "byUserId": user["id"], "title": body.get("title"),
                     "message": body.get("message"), "sendSMS": bool(body.get("sendSMS"))})
    n = len(students)
    return {"message": f"Recommended {course['name']} to {n} student{'s' if n != 1 else ''}",
            "status": 200}


def course_recommend_users(req):
    # Query: recommendCourseId, search?, offset?, limit?. The students of the caller's org who do
    # not have the course yet (not enrolled, not bought), by name. Answer: {"data": [{"id", "name"}]}.
    course, user = store_course_of(req, int_param(req.query.get("recommendCourseId"), "recommendCourseId", required=True))
    text = (req.query.get("search") or "").lower()
    found = [{"id": str(s["id"]), "name": s.get("name")} for s in records("users")
             if s.get("type") == 1 and s.get("orgId") == user.get("orgId")
             and not course_owned(course, s) and text in (s.get("name") or "").lower()]
    return {"data": paginate(found, req.query)}


def org_students(req):
    # Query: type (1), search?, offset?, limit?. The students of a tutor's org, by name.
    # Answer: {"data": {"students": [{"id", "name", "mobile", "profilePic"}]}}; 403 for others.
    user = current_user(req)
    if user.get("type") != 3:
        raise ApiError(403, "Only tutors can list the students")
    text = (req.query.get("search") or "").lower()
    found = sorted((s for s in records("users") if s.get("type") == 1 and s.get("orgId") == user.get("orgId")
                    and text in (s.get("name") or "").lower()), key=lambda s: s.get("name") or "")
    return {"data": {"students": [student_row(s) for s in paginate(found, req.query)]}}


def student_row(s):
    """A student as the student lists show one."""
    return {"id": s["id"], "name": s.get("name"), "mobile": s.get("mobile"), "profilePic": s.get("imageUrl")}


def course_config(req):
    # The GST options of the caller's org (collection "gstOptions"), for a course's plans.
    # Answer: {"data": {"gstOptionValue": [{"id", "name", "percentage"}]}}.
    user = current_user(req)
    return {"data": {"gstOptionValue": [{k: g.get(k) for k in ("id", "name", "percentage")}
                                        for g in records("gstOptions") if g.get("orgId") == user.get("orgId")]}}


def course_edit(req):
    # Body: {"courseId", "name"?, "description"?, "price"?, "categoryId"?, "gstId"?, "plans"?:
    # [{"label", "price", "discount", "validity", "validityType", "isPromoted"}]}. The course's
    # tutor saves its details and validity plans (403 for anyone else); the category and GST
    # option must be the org's. Answer: {"message", "status": 200}.
    body = req.body
    course, user = store_course_of(req, int_param(body.get("courseId"), "courseId", required=True))
    if course.get("tutorId") != user["id"]:
        raise ApiError(403, "Only the course's tutor can edit it")
    for key, coll in (("categoryId", "courseCategories"), ("gstId", "gstOptions")):
        ref = int_param(body.get(key), key)
        if ref is not None and (find(coll, id=ref) or {}).get("orgId") != user.get("orgId"):
            raise ApiError(400, f"Unknown {key}")
        if ref is not None:
            course[key] = ref
    name = (body.get("name") or "").strip() if "name" in body else course.get("name")
    if not name:
        raise ApiError(400, "The course needs a name")
    course["name"] = name
    if "description" in body:
        course["description"] = body.get("description")
    if "price" in body:
        course["price"] = int_param(body.get("price"), "price", required=True)
    if "plans" in body:
        course["plans"] = [dict({k: p.get(k) for k in ("label", "price", "discount", "validity",
                                                           "validityType", "isPromoted")}, id=i + 1)
                           for i, p in enumerate(body.get("plans") or [])]
    return {"message": "Course updated", "status": 200}


def emi_schemes(req):
    # The EMI schemes offered for the caller's org's fees (collection "emiSchemes").
    # Answer: {"data": [{"name", "scheme", "effectiveTenure", "minPrice", "maxPrice", "totalEMI",
    # "downpayment", "processingFee", "subventionCharges"}]}.
    user = current_user(req)
    return {"data": [{k: v for k, v in s.items() if k not in ("id", "orgId")}
                     for s in records("emiSchemes") if s.get("orgId") == user.get("orgId")]}


def courses_tab_list(req):
    # The caller's org's course tabs (collection "courseTabs"), in "position" order, with
    # ?offset=&limit=. Answer: {"tabsData": {"tabs": [{"id", "name", "tabCategory"}]}}.
    # Each tab also carries the store's sort options ("sortData", the sortIds of v2/courses), its
    # filters ("filters", the filterIds) and the org's top course categories ("categories").
    user = current_user(req)
    tabs = sorted((t for t in records("courseTabs") if t.get("orgId") == user.get("orgId")),
                  key=lambda t: (t.get("position", 0), t["id"]))
    cats = [{"id": c["id"], "name": c.get("name")} for c in records("courseCategories")
            if c.get("orgId") == user.get("orgId") and not c.get("parentId")]
    return {"tabsData": {"tabs": [dict(t, sortData=[dict(s) for s in STORE_SORTS],
                                       filters=[dict(f) for f in STORE_FILTERS], categories=cats)
                                  for t in paginate(tabs, req.query)]}}


# The course store's sort options and filters (v2/courses sortId and filterId).
STORE_SORTS = [{"id": 3, "name": "Newest"}, {"id": 1, "name": "Price: low to high"},
               {"id": 2, "name": "Price: high to low"}]
STORE_FILTERS = [{"id": 1, "name": "Free"}, {"id": 2, "name": "Paid"}]


def graph_store_tabs(req, variables, user):
    # The store's tabs of the caller's org (collection "storeTabs"), in "position" order. A tab
    # with "studentsOnly": true is left out unless the variables carry a positive studentId (a
    # signed-in student; the app sends -1 or 0 when none is stored).
    # Each: {"id", "name", "query", "showSearch", "tabCategoryId"}.
    student_id = str(variables.get("studentId") or "").strip()
    has_student = student_id.isdigit() and int(student_id) > 0
    tabs = sorted((t for t in records("storeTabs") if t.get("orgId") == user.get("orgId")
                   and (has_student or not t.get("studentsOnly"))),
                  key=lambda t: (t.get("position", 0), t["id"]))
    return [{k: t.get(k) for k in ("id", "name", "query", "showSearch", "tabCategoryId")}
            for t in tabs]


# withAuth { field ... }: the fields asked for inside withAuth -> handler(req, variables, user).
def graph_cards(req, variables, user):
    # A card feed (collection "cards"): the cards of the caller's org on the screen the query's
    # cards(screen: "...") names (SCREEN_HOME when it names none), in "position" order; a card
    # with "studentsOnly": true only for a signed-in student (positive studentId), one with
    # "tutorsOnly": true only for a tutor. Each:
    # {"id", "type": {"name"}, "query", "cacheKey", "renderedData"?, "refreshFlag"?}; the card's
    # own content comes from its query (graph_card_data).
    arg = re.search(r'\bcards\s*\(\s*screen\s*:\s*"([^"]*)"', req.body["query"])
    screen = arg.group(1) if arg else "SCREEN_HOME"
    student_id = str(variables.get("studentId") or "").strip()
    has_student = student_id.isdigit() and int(student_id) > 0
    cards = sorted((c for c in records("cards") if c.get("orgId") == user.get("orgId")
                    and c.get("screen") == screen and (has_student or not c.get("studentsOnly"))
                    and (user.get("type") == 3 or not c.get("tutorsOnly"))),
                   key=lambda c: (c.get("position", 0), c["id"]))
    out = []
    for c in cards:
        card = {"id": str(c["id"]), "type": {"name": c.get("type")}, "query": c.get("query"),
                "cacheKey": c.get("cacheKey") or f"card-{c['id']}"}
        for k in ("renderedData", "refreshFlag"):
            if k in c:
                card[k] = c[k]
        out.append(card)
    return out


def card_item_interest(req):
    # A card item's request link (its deeplink's paramOne POST, paramTwo this path), sent by the
    # app with no token: only the links of the stored cards are served. Counts one more interested
    # in the item (its "interested"). Answer: {"message", "status": 200}.
    card = find("cards", id=int(req.params[0])) or {}
    link = {"paramOne": "POST", "paramTwo": f"v2/cards/{req.params[0]}/items/{req.params[1]}/interest"}
    item = next((i for i in (card.get("data") or {}).get("items") or [] if i.get("id") == req.params[1]
                 and all((i.get("deeplink") or {}).get(k) == v for k, v in link.items())), None)
    if item is None:
        raise ApiError(404, "No such request link")
    item["interested"] = item.get("interested", 0) + 1
    return {"message": f"Counted you in ({item['interested']} so far)", "status": 200}


WITH_AUTH_FIELDS = {
    "storeTabs": graph_store_tabs,
    "cards": graph_cards,
}
FIELD_NAME = re.compile(r"[A-Za-z_]\w*")


def graph_with_auth(req, variables):
    # query { withAuth(token: $token) { storeTabs { ... } ... } }: the user owning
    # variables.token (401 when unknown), then each field asked for inside withAuth that
    # WITH_AUTH_FIELDS knows. Answer: {"data": {"withAuth": {field: value, ...}}}.
    token = variables.get("token")
    user = find("users", id=ACCESS_TOKENS[token]) if token in ACCESS_TOKENS else None
    if user is None:
        raise ApiError(401, "Invalid or expired access token")
    query = req.body["query"]
    start = query.index("withAuth") + len("withAuth")
    depth, fields, i = 0, [], start
    while i < len(query):  # the names one level inside withAuth's braces
        c = query[i]
        if c == "{":
            depth += 1
        elif c == "}":
            depth -= 1
            if depth == 0:
                break
        elif c == "(":
            i = query.index(")", i)
        elif depth == 1:
            m = FIELD_NAME.match(query, i)
            if m:
                fields.append(m.group(0))
                i = m.end()
                continue
        i += 1
    unknown = [f for f in fields if f not in WITH_AUTH_FIELDS]
    if unknown or not fields:
        raise ApiError(400, f"Unknown withAuth field: {', '.join(unknown) or '(none)'}")
    return {"data": {"withAuth": {f: WITH_AUTH_FIELDS[f](req, variables, user) for f in fields}}}


# ---- user profile ---------------------------------------------------------------------------

def profile_target(req, key="userId"):
    """The caller and the user the query's `key` names, who must be of the caller's org (404 else)."""
    user = current_user(req)
    target = find("users", id=int_param(req.query.get(key), key, required=True))
    if target is None or target.get("orgId") != user.get("orgId"):
        raise ApiError(404, "User not found")
    return user, target


def id_set(value):
    """Ids of a comma-joined query value ("1,2"); None when absent."""
    return None if not value else {int_param(v, "ids") for v in value.split(",") if v.strip()}


def in_dates(record, query, field="date"):
    """Whether record[field] (yyyy-mm-dd...) lies within the query's startDate/endDate, each optional."""
    day = (record.get(field) or "")[:10]
    start, end = (query.get("startDate") or "")[:10], (query.get("endDate") or "")[:10]
    return (not start or day >= start) and (not end or day <= end)


def profile_tabs(req):
    # Query: userId. Answer: {"data": {"metaData": {userId, studentId, name, imageUrl, type},
    # "tabs": [the "profileTabs" records meant for that user's type]}}.
    _, target = profile_target(req)
    tabs = [{k: v for k, v in t.items() if k not in ("id", "forTypes")} for t in records("profileTabs")
            if target.get("type") in (t.get("forTypes") or [])]
    meta = {"userId": target["id"], "studentId": target["id"] if target.get("type") == 1 else None,
            "name": target.get("name"), "imageUrl": target.get("imageUrl"), "type": target.get("type"),
            "mobile": target.get("mobile"), "email": target.get("email"), "isActive": target.get("isActive", 1)}
    return {"data": {"metaData": meta, "tabs": tabs}}


def profile_tab_data(req):
    # Query: userId, tabCategoryId (a "profileTabs" tabCategory), subTabId? (performance: the test
    # type), filters batchIdColl?, courses?, testType? (comma-joined ids), startDate?, endDate?,
    # offset?, limit?. Answer by the tab's kind: BATCHES {"data": {"responseData": [batch progress with
    # "attendace"]}},
    # COURSES {"data": {"responseData": {"courses": [...]}}}, ASSIGNMENTS {"data": {"responseData":
    # [assignments of the user's batches, each with the user's own submission status]}},
    # PERFORMANCE {"data": {"performanceData": [test results]}},
    # INFO {"data": {"responseData": [{sectionName, items}]}}.
    user, target = profile_target(req)
    q = req.query
    category = int_param(q.get("tabCategoryId"), "tabCategoryId", required=True)
    tab = find("profileTabs", tabCategory=category)
    if tab is None:
        raise ApiError(404, "Tab not found")
    uid = target["id"]
    batch_ids, course_ids = id_set(q.get("batchIdColl")), id_set(q.get("courses"))
    types = id_set(q.get("testType"))
    links = [m for m in records("batchStudents") if m.get("studentId") == uid]
    if tab["tabName"] == "BATCHES":
        rows = []
        for m in links:
            b = find("batches", batchCode=m.get("batchCode"))
            if b is not None:
                course = find("courses", id=b.get("courseId")) if b.get("courseId") else None
                rows.append({"batchId": b["id"], "name": b.get("name"), "batchCode": b.get("batchCode"),
                             "courseName": course.get("name") if course else None,
                             "createdDate": b.get("createdAt"), "isActive": m.get("isActive", 1),
                             "hasPermission": 1 if user.get("type") == 3 and b.get("orgId") == user.get("orgId") else 0,
                             "attendace": {"classesAttended": m.get("attendance") or 0,
                                           "totalClasses": m.get("totalClasses") or 0}})
        return {"data": {"responseData": paginate(rows, q)}}
    if tab["tabName"] == "COURSES":
        ids = [m.get("courseId") for m in records("courseStudents") if m.get("studentId") == uid]
        courses = [{"id": c["id"], "name": c.get("name"), "imageUrl": c.get("imageUrl")}
                   for c in records("courses") if c["id"] in ids]
        return {"data": {"responseData": {"courses": paginate(courses, q)}}}
    if tab["tabName"] == "ASSIGNMENTS":
        mine = {b["id"] for b in records("batches") if any(m.get("batchCode") == b.get("batchCode") for m in links)}
        rows = [h for h in records("homeworks") if h.get("batchId") in mine
                and (batch_ids is None or h.get("batchId") in batch_ids)
                and (course_ids is None or h.get("courseId") in course_ids)
                and (types is None or h.get("type") in types) and in_dates(h, q, "createdAt")]
        # Each row carries the student's own submission status ("pending" with none).
        for i, h in enumerate(rows):
            sub = find("homeworkSubmissions", homeworkId=h["id"], studentId=uid)
            status = sub.get("status") if sub else "pending"
            rows[i] = dict(h, statusToShow=status.capitalize(), statusColor="#FB8C00" if status == "pending" else "#43A047")
        # A tutor's row links to the assignment's submissions (paramOne its id, paramTwo its topic).
        if user.get("type") == 3:
            rows = [dict(h, deeplink={"screen": "SCREEN_ASSIGNMENT_SUBMISSIONS", "paramOne": str(h["id"]),
                                      "paramTwo": h.get("topic")}) for h in rows]
        return {"data": {"responseData": paginate(rows, q)}}
    if tab["tabName"] == "PERFORMANCE":
        sub = int_param(q.get("subTabId"), "subTabId")
        rows = [t for t in records("testResults") if t.get("studentId") == uid
                and (sub is None or sub == 0 or t.get("testType") == sub)
                and (batch_ids is None or t.get("batchId") in batch_ids)
                and (course_ids is None or t.get("courseId") in course_ids)
                and (types is None or t.get("testType") in types) and in_dates(t, q)]
        # Each as the app's test row: its name, type, batch, start and the marks.
        tests = [{"id": t["id"], "testName": t.get("name"), "testType": t.get("testType"),
                  "batchName": (find("batches", id=t.get("batchId")) or {}).get("name"),
                  "startTime": (t.get("date") or "")[:10] + "T00:00:00.000Z" if t.get("date") else None,
                  "scoredMarks": t.get("marksObtained"), "maxMarks": t.get("totalMarks") or 0}
                 for t in rows]
        return {"data": {"performanceData": paginate(tests, q)}}
    if tab["tabName"] == "INFO":
        parents = [{"id": p["id"], "name": p.get("name"), "mobile": p.get("mobile"), "email": p.get("email"),
                    "signedUp": p.get("signedUp", 1)} for p in records("users")
                   if p.get("type") == 2 and uid in (p.get("studentIds") or [])]
        # Sections as the app's info tab shows them: section 1 the user's own details, section 2
        # the linked parents (each row a person, with its parentId); a tutor may edit them.
        editable = 1 if user.get("type") == 3 else 0
        basic = [{"id": i + 1, "key": k, "subSectionName": k.capitalize(), "value": target.get(k)}
                 for i, k in enumerate(("name", "mobile", "email", "bio"))]
        people = [{"id": p["id"], "parentId": p["id"], "subSectionName": p["name"], "value": p["mobile"],
                   "value2": p["email"], "signedUp": p["signedUp"]} for p in parents]
        sections = [
            {"sectionId": 1, "sectionName": "Basic info", "sectionNameToShow": "Basic info",
             "isValueEditable": editable, "subSections": basic},
            {"sectionId": 2, "sectionName": "Parents", "sectionNameToShow": "Parents",
             "isValueEditable": editable, "subSections": people,
             "sectionFooter": {"text": "Add parent"} if editable else None}]
        # Section 3, a tutor's own bank account that fees are paid into (the user's "bankDetails").
        if target.get("type") == 3 and target["id"] == user["id"]:
            bank = target.get("bankDetails") or {}
            sections.append({"sectionId": 3, "sectionName": "Bank Details", "sectionNameToShow": "Bank details",
                             "isValueEditable": 1, "subSections": [
                                 {"id": i + 1, "key": k, "subSectionName": label, "value": bank.get(k)}
                                 for i, (k, label) in enumerate(BANK_FIELDS)]})
        return {"data": {"responseData": sections}}
    if tab["tabName"] == "PAYMENTS":
        # The user's fee instalments (collection "feeInstalments"), in due-date order: the totals,
        # then the unpaid ones due before today ("due"), the unpaid later ones ("upcoming") and
        # the paid ones.
        today = time.strftime("%Y-%m-%d", time.gmtime())
        rows = sorted((f for f in records("feeInstalments") if f.get("studentId") == uid),
                      key=lambda f: f.get("dueDate") or "")
        def instalment(f):
            return {"id": f["id"], "userFeeId": f.get("userFeeId"), "transactionName": f.get("transactionName"),
                    "instalmentNumber": f.get("instalmentNumber"), "isPaid": f.get("isPaid", 0),
                    "isActive": f.get("isActive", 1), "discountedAmount": f.get("amount"),
                    "dueDate": f.get("dueDate"), "receiptDate": f.get("paidOn"),
                    "paymentMode": f.get("paymentMode"), "receiptUrl": f.get("receiptUrl"),
                    "student": {"id": uid, "name": target.get("name")}}
        paid = [instalment(f) for f in rows if f.get("isPaid")]
        unpaid = [f for f in rows if not f.get("isPaid")]
        total = sum(f.get("amount") or 0 for f in rows)
        paid_sum = sum(f.get("amount") or 0 for f in rows if f.get("isPaid"))
        return {"data": {"responseData": {
            "summary": {"totalAmount": total, "paidAmount": paid_sum, "dueAmount": total - paid_sum},
            "instalmentData": {
                "dueInstalments": [instalment(f) for f in unpaid if (f.get("dueDate") or "")[:10] < today],
                "upcomingInstalments": [instalment(f) for f in unpaid if (f.get("dueDate") or "")[:10] >= today],
                "paidInstalments": paid}}}}
    return {"data": {"responseData": []}}


BANK_FIELDS = (("beneficiary_name", "Beneficiary name"), ("account_number", "Account number"), ("ifsc", "IFSC"))


def profile_details_update(req):
    # Query: userId. Body: {"sectionId", "subSections": [{"key", "value"}]}: the section's new values.
    # Section 1 (name, mobile, email, bio) by a tutor of the org or the user; section 3 (bank
    # details, BANK_FIELDS) by the user only. Answer: {"message", "status": 200}; 400 for another
    # section, an unknown key or an empty name; 403 for someone else's section.
    user, target = profile_target(req)
    section = int_param(req.body.get("sectionId"), "sectionId", required=True)
    keys = {1: ("name", "mobile", "email", "bio"), 3: tuple(k for k, _ in BANK_FIELDS)}.get(section)
    if keys is None:
        raise ApiError(400, "This section can't be edited here")
    if user["id"] != target["id"] and (section == 3 or user.get("type") != 3):
        raise ApiError(403, "You can't edit this section")
    values = {}
    for row in req.body.get("subSections") or []:
        if row.get("key") not in keys:
            raise ApiError(400, f"Unknown field {row.get('key')}")
        values[row["key"]] = (row.get("value") or "").strip() or None
    if section == 1 and "name" in values and not values["name"]:
        raise ApiError(400, "Name can't be empty")
    (target if section == 1 else target.setdefault("bankDetails", {})).update(values)
    return {"message": "Details updated", "status": 200}


def instalment_reminder(req):
    # Path: recordId (a fee record's userFeeId), instalmentId. A tutor of the student's org reminds
    # the student to pay that unpaid instalment; the reminder is kept in "feeReminders".
    # Answer: {"message", "status": 200}; 404 when no such unpaid instalment of the org.
    user = current_user(req)
    record_id, inst_id = (int_param(x, "id", required=True) for x in req.params)
    inst = find("feeInstalments", id=inst_id, userFeeId=record_id)
    student = find("users", id=inst.get("studentId")) if inst else None
    if user.get("type") != 3 or inst is None or inst.get("isPaid") or student is None \
            or student.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Instalment not found")
    records("feeReminders").append({"instalmentId": inst_id, "tutorId": user["id"], "studentId": student["id"]})
    return {"message": f"Reminder sent to {student.get('name')}", "status": 200}


def remove_parent(req):
    # Path: studentId, parentId. A tutor unlinks the parent from the student (both of the org).
    # Answer: {"message", "status": 200}; 404 when the parent is not linked to that student.
    user = current_user(req)
    sid, pid = (int_param(x, "id", required=True) for x in req.params)
    parent = find("users", id=pid, type=2)
    if user.get("type") != 3 or parent is None or parent.get("orgId") != user.get("orgId") \
            or sid not in (parent.get("studentIds") or []):
        raise ApiError(404, "Parent not found for this student")
    parent["studentIds"] = [i for i in parent["studentIds"] if i != sid]
    return {"message": f"Removed {parent.get('name')} as a parent", "status": 200}


def delete_users(req):
    # Query: userIds (comma-joined). A tutor removes those users of their org (never themselves)
    # and their batch and course links. Answer: {"message", "status": 200}; 404 when none matched.
    user = current_user(req)
    if user.get("type") != 3:
        raise ApiError(403, "Only a tutor can remove users")
    ids = id_set(req.query.get("userIds")) or set()
    gone = [u for u in records("users") if u["id"] in ids and u["id"] != user["id"]
            and u.get("orgId") == user.get("orgId")]
    if not gone:
        raise ApiError(404, "User not found")
    for u in gone:
        records("users").remove(u)
    for coll in ("batchStudents", "courseStudents"):
        DB[coll] = [m for m in records(coll) if m.get("studentId") not in {u["id"] for u in gone}]
    return {"message": f"Removed {len(gone)} user{'s' if len(gone) != 1 else ''}", "status": 200}


def update_profile(req):
    # Query: userId. Body: any of name, email, imageUrl, bio (imageUrl "" clears the picture).
    # Answer: {"message", "status": 200}.
    _, target = profile_target(req)
    for key in ("name", "email", "imageUrl", "bio"):
        if key in req.body:
            target[key] = req.body[key] or None
    return {"message": "Profile updated", "status": 200}


def student_make_inactive(req):
    # Query: studentId, isActive (0|1). Sets the student's active flag in every batch they are in
    # and on the user record. Answer: {"message", "status": 200}.
    _, student = profile_target(req, "studentId")
    active = int_param(req.query.get("isActive"), "isActive", required=True)
    if active not in (0, 1):
        raise ApiError(400, "isActive must be 0 or 1")
    student["isActive"] = active
    for m in records("batchStudents"):
        if m.get("studentId") == student["id"]:
            m["isActive"] = active
    return {"message": "Student is now " + ("active" if active else "inactive"), "status": 200}


def homework_students(req):
    # Path: homeworkId. Query: status? (e.g. "submitted"), search? (student name), offset?, limit?.
    # Answer: {"data": {"totalCount": n, "students": [{studentId, name, status, submittedAt}]}}.
    current_user(req)
    hw_id = int_param(req.params[0], "homeworkId", required=True)
    if find("homeworks", id=hw_id) is None:
        raise ApiError(404, "Assignment not found")
    status, text = req.query.get("status"), (req.query.get("search") or "").lower()
    rows = []
    for sub in records("homeworkSubmissions"):
        student = find("users", id=sub.get("studentId"))
        if sub.get("homeworkId") != hw_id or student is None or (status and sub.get("status") != status) \
                or text not in (student.get("name") or "").lower():
            continue
        rows.append({"studentId": student["id"], "name": student.get("name"), "status": sub.get("status"),
                     "submittedAt": sub.get("submittedAt")})
    return {"data": {"totalCount": len(rows), "students": paginate(rows, req.query)}}


def homework_bulk_approve(req):
    # Path: assignmentId. Body: {selectedStudents: [ids], unselectedStudents: [ids], isAllSelected,
    # sendSMS}. Approves the submitted work of the selected students, or of all but the unselected
    # ones when isAllSelected. Answer: {"message", "status": 200}; 406 when nothing was approved.
    current_user(req)
    hw_id = int_param(req.params[0], "assignmentId", required=True)
    if find("homeworks", id=hw_id) is None:
        raise ApiError(404, "Assignment not found")
    body = req.body
    chosen = {int_param(i, "selectedStudents") for i in body.get("selectedStudents") or []}
    left = {int_param(i, "unselectedStudents") for i in body.get("unselectedStudents") or []}
    n = 0
    for sub in records("homeworkSubmissions"):
        sid = sub.get("studentId")
        if sub.get("homeworkId") == hw_id and sub.get("status") == "submitted" and \
                ((sid not in left) if body.get("isAllSelected") else (sid in chosen)):
            sub["status"] = "approved"
            n += 1
    if n == 0:
        raise ApiError(406, "No submitted work to approve")
    return {"message": f"Approved {n} submission{'s' if n != 1 else ''}", "status": 200}


def batch_students(req):
    # Path: batchCode. Query: isActive? (0|1), type? ("current"|"past"), search?, offset?, limit?.
    # Answer: {"studentsList": {"students": [{id, name, mobile, profilePic}]}}.
    user = current_user(req)
    code = req.params[0]
    batch = find("batches", batchCode=code)
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Batch not found")
    active = int_param(req.query.get("isActive"), "isActive")
    past = req.query.get("type") == "past"
    text = (req.query.get("search") or "").lower()
    rows = []
    # type "requested": the students who asked to join the batch ("batchJoinRequests").
    if req.query.get("type") == "requested":
        asked = [find("users", id=r.get("studentId")) for r in records("batchJoinRequests") if r.get("batchCode") == code]
        rows = [student_row(s) for s in asked if s and text in (s.get("name") or "").lower()]
        return {"studentsList": {"students": paginate(rows, req.query)}}
    for m in records("batchStudents"):
        s = find("users", id=m.get("studentId"))
        if m.get("batchCode") != code or s is None or bool(m.get("left")) != past \
                or (active is not None and m.get("isActive", 1) != active) or text not in (s.get("name") or "").lower():
            continue
        rows.append(student_row(s))
    return {"studentsList": {"students": paginate(rows, req.query)}}


def student_batch_details(req):
    # Path: studentId, batchCode. A user of the batch's org; the student must be in the batch.
    # The fee of the student's instalments of this batch (feeInstalments with its batchCode):
    # feeStatus 0 none, 1 an unpaid one past its due date, 2 unpaid ones all due later, 3 all paid;
    # the payment is the latest paid instalment (paymentStatus 3, its mode and amount), else 0.
    # Answer: {"data": {id, name, mobile, email, feeStatus, feeCurrency, paymentStatus, paymentMode, amount}}.
    user = current_user(req)
    sid = int_param(req.params[0], "studentId", required=True)
    batch = org_batch(user, req.params[1])
    student = find("users", id=sid)
    if student is None or find("batchStudents", batchCode=batch["batchCode"], studentId=sid) is None:
        raise ApiError(404, "Student not in this batch")
    today = time.strftime("%Y-%m-%d", time.gmtime())
    rows = [f for f in records("feeInstalments") if f.get("studentId") == sid and f.get("batchCode") == batch["batchCode"]]
    unpaid = [f for f in rows if not f.get("isPaid")]
    status = 0 if not rows else 3 if not unpaid else \
        1 if any((f.get("dueDate") or "")[:10] < today for f in unpaid) else 2
    paid = sorted((f for f in rows if f.get("isPaid")), key=lambda f: f.get("paidOn") or "")
    last = paid[-1] if paid else None
    return {"data": {"id": sid, "name": student.get("name"), "mobile": student.get("mobile"),
                     "email": student.get("email"), "feeStatus": status, "feeCurrency": "INR",
                     "paymentStatus": 3 if last else 0, "paymentMode": last.get("paymentMode") if last else None,
                     "amount": last.get("amount") if last else 0}}


def org_batch(user, code):
    """The batch of the caller's org with this code; 404 when there is none."""
    batch = find("batches", batchCode=code)
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Batch not found")
    return batch


def batch_listing_row(b):
    count = sum(1 for m in records("batchStudents") if m.get("batchCode") == b.get("batchCode") and not m.get("left"))
    return {"id": b["id"], "batchCode": b.get("batchCode"), "batchName": b.get("name"), "studentCount": count}


def batches_details(req):
    # Query: limit, offset, search? (case-insensitive substring of the name), sortBy? ("name" sorts
    # by name, else newest first), studentId? (only that student's batches), isArchive? (0|1).
    # Lists batches of the caller's org. Answer: {"totalBatches": {"batchList": [rows], "totalCount"}}.
    user = current_user(req)
    text = (req.query.get("search") or "").lower()
    student_id = int_param(req.query.get("studentId"), "studentId")
    archive = int_param(req.query.get("isArchive"), "isArchive")
    codes = None if student_id is None else {m.get("batchCode") for m in records("batchStudents") if m.get("studentId") == student_id}
    found = [b for b in records("batches") if b.get("orgId") == user.get("orgId")
             and text in (b.get("name") or "").lower()
             and (codes is None or b.get("batchCode") in codes)
             and (not archive or b.get("isArchive", 0) == 1)]
    found = sorted(found, key=lambda b: (b.get("name") or "").lower()) if req.query.get("sortBy") in ("name", "batchName") \
        else sorted(found, key=lambda b: -b["id"])
    return {"totalBatches": {"batchList": [batch_listing_card(b) for b in paginate(found, req.query)],
                             "totalCount": len(found), "totalBatchesCount": len(found)}}


# ---- batches: the tutor home's batches tab (batches) ----------------------------------------

def batch_listing_card(b):
    # A listing row with what the tutor's batch card shows: the name, the label, up to three
    # students (the avatars), the student count and the open join requests.
    row = batch_listing_row(b)
    members = [m for m in records("batchStudents") if m.get("batchCode") == b.get("batchCode") and not m.get("left")]
    students = [find("users", id=m.get("studentId")) for m in members]
    students = [{"id": u["id"], "name": u.get("name"), "profilePic": u.get("profilePic")} for u in students if u]
    requested = sum(1 for r in records("batchJoinRequests") if r.get("batchCode") == b.get("batchCode"))
    row.update({"batchId": b["id"], "name": b.get("name"), "labelDesc": b.get("labelDesc"),
                "students": students[:3], "currentStudentsCount": row["studentCount"],
                "requestedStudentsCount": requested})
    return row


DEFAULT_BATCH_TABS = [{"id": 1, "label": "Students", "isActive": 1}, {"id": 2, "label": "Timings", "isActive": 1},
                      {"id": 3, "label": "Attendance", "isActive": 1}, {"id": 4, "label": "Resources", "isActive": 1},
                      {"id": 5, "label": "Tests", "isActive": 1}, {"id": 6, "label": "Homework", "isActive": 1},
                      {"id": 7, "label": "Live", "isActive": 1}]


def batch_tabs_get(req):
    # Path: batchCode. Answer: {"data": {"tabs": [{"id", "label", "isActive"}]}} in the batch's order.
    batch = org_batch(current_user(req), req.params[0])
    return {"data": {"tabs": batch.get("tabs") or DEFAULT_BATCH_TABS}}


def batch_tabs_update(req):
    # Path: batchCode. Body: {"tabs": [{"id", "isActive"}]} in the new order; stores it on the batch.
    batch = org_batch(current_user(req), req.params[0])
    tabs = req.body.get("tabs")
    if not isinstance(tabs, list):
        raise ApiError(400, "tabs is required")
    labels = {t["id"]: t.get("label") for t in (batch.get("tabs") or DEFAULT_BATCH_TABS)}
    batch["tabs"] = [{"id": int_param(t.get("id"), "id", required=True), "label": t.get("label") or labels.get(t.get("id")),
                      "isActive": int_param(t.get("isActive"), "isActive") or 0} for t in tabs]
    return {"message": "Batch tabs updated", "status": 200}


def batch_overview(req):
    # Path: batchCode. Query: studentId?. Answer: {"data": batch record with studentCount}.
    batch = org_batch(current_user(req), req.params[0])
    return {"data": dict(batch, **batch_listing_row(batch))}


def batch_join_request(req):
    # Path: batchCode. Query: studentId? (default the caller). Stores a join request in
    # "batchJoinRequests"; 409 when that student already asked or is in the batch.
    user = current_user(req)
    # Codes are matched regardless of case, as the backend does (the app sends them lower-cased).
    batch = next((b for b in records("batches") if (b.get("batchCode") or "").lower() == req.params[0].lower()), None)
    if batch is None:
        raise ApiError(404, "Batch not found")
    student_id = int_param(req.query.get("studentId"), "studentId") or user["id"]
    if find("batchJoinRequests", batchCode=batch["batchCode"], studentId=student_id) or \
            find("batchStudents", batchCode=batch["batchCode"], studentId=student_id):
        raise ApiError(409, "Already requested to join this batch")
    rows = records("batchJoinRequests")
    rows.append({"id": max([r["id"] for r in rows] or [0]) + 1, "batchCode": batch["batchCode"], "studentId": student_id})
    return {"message": "Request sent", "status": 200}


def batch_requests_update(req):
    # Path: batchCode. Body: {"studentIds": [ids], "isAccepted": 1|0}. A tutor of the batch's org
    # answers those students' join requests: accepted ones join the batch; each request is then
    # closed. 403 for others, 400 without ids, 404 for an id that has no request.
    user = current_user(req)
    batch = org_batch(user, req.params[0])
    if user.get("type") != 3:
        raise ApiError(403, "Only tutors can answer join requests")
    ids = [int_param(i, "studentIds", required=True) for i in (req.body or {}).get("studentIds") or []]
    if not ids:
        raise ApiError(400, "studentIds is required")
    asked = [find("batchJoinRequests", batchCode=batch["batchCode"], studentId=i) for i in ids]
    if None in asked:
        raise ApiError(404, "No join request from this student")
    accepted = int_param((req.body or {}).get("isAccepted"), "isAccepted") == 1
    members = records("batchStudents")
    for r in asked:
        records("batchJoinRequests").remove(r)
        if accepted:
            members.append({"id": max([m["id"] for m in members] or [0]) + 1, "batchCode": batch["batchCode"],
                            "studentId": r["studentId"], "attendance": 0, "totalClasses": 0, "isActive": 1})
    return {"message": "Added to the batch" if accepted else "Request declined", "status": 200}


def timetable_events(req):
    # Query: date (yyyy-MM-dd; events on or after it), studentId? (the app sends its org id here;
    # not used), limit, offset, search? (substring of the name), filter? ("[1, 2]": only those
    # batches' events), myClasses? (1: only the caller's own). The "events" of the caller's batches
    # (a tutor's: the org's; a student's: those they are in), by date and start time. Answer:
    # {"events": {"timetableEvents": [{"id", "name", "eventType", "date", "startTime", "endTime",
    # "batchId", "batchName", "batchTestId"}]}}.
    user = current_user(req)
    date = req.query.get("date") or ""
    if not re.fullmatch(r"\d{4}-\d{2}-\d{2}", date):
        raise ApiError(400, "date must be yyyy-MM-dd")
    text = (req.query.get("search") or "").lower()
    wanted = {int(i) for i in re.findall(r"\d+", req.query.get("filter") or "")} or None
    mine = req.query.get("myClasses") == "1"
    codes = {m.get("batchCode") for m in records("batchStudents") if m.get("studentId") == user["id"] and not m.get("left")}
    batches = {b["id"]: b for b in records("batches") if b.get("orgId") == user.get("orgId")
               and (user.get("type") == 3 or b.get("batchCode") in codes)}
    found = sorted((e for e in records("events") if e.get("batchId") in batches and (e.get("date") or "") >= date
                    and text in (e.get("name") or "").lower() and (wanted is None or e.get("batchId") in wanted)
                    and (not mine or e.get("tutorId") == user["id"])),
                   key=lambda e: (e.get("date") or "", e.get("startTime") or ""))
    rows = [dict({k: v for k, v in e.items() if k not in ("orgId", "tutorId")}, batchName=batches[e["batchId"]].get("name"))
            for e in paginate(found, req.query)]
    return {"events": {"timetableEvents": rows}}


def timetable_event_delete(req):
    # Path: event id. A tutor deletes an event of their org's batches. Answer: {"message", "status"}.
    user = current_user(req)
    event = find("events", id=int_param(req.params[0], "id", required=True))
    if event is None or event.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Event not found")
    if user.get("type") != 3:
        raise ApiError(403, "Only tutors can delete events")
    records("events").remove(event)
    return {"message": "Event deleted", "status": 200}


def batch_class_timings(req):
    # Query: batchId, day (day of the week). Answer: {"data": {"timings": [batchClasses records]}}.
    user = current_user(req)
    batch_id = int_param(req.query.get("batchId"), "batchId", required=True)
    day = int_param(req.query.get("day"), "day", required=True)
    batch = find("batches", id=batch_id)
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Batch not found")
    rows = [c for c in records("batchClasses") if c.get("batchId") == batch_id and c.get("day") == day]
    return {"data": {"timings": sorted(rows, key=lambda c: c.get("startTime") or "")}}


def batch_class_delete(req):
    # Path: classId. Deletes a class of a batch of the caller's org.
    user = current_user(req)
    cls = find("batchClasses", id=int(req.params[0]))
    batch = find("batches", id=cls.get("batchId")) if cls else None
    if cls is None or batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Class not found")
    records("batchClasses").remove(cls)
    return {"message": "Class deleted", "status": 200}


# ---- Classes: adding and editing a batch's classes ------------------------------------------

def class_minutes(text, name):
    """Minutes of an "HH:mm" time; 400 when it is not one."""
    try:
        parsed = time.strptime(text or "", "%H:%M")
    except ValueError:
        raise ApiError(400, f"{name} must be HH:mm")
    return parsed.tm_hour * 60 + parsed.tm_min


def class_range(start, end):
    if class_minutes(end, "end") <= class_minutes(start, "start"):
        raise ApiError(400, "The class must end after it starts")


def class_batch(user, batch_id):
    batch = find("batches", id=int_param(batch_id, "batchId", required=True))
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Batch not found")
    return batch


def class_faculty(user, faculty_id):
    faculty = find("users", id=int_param(faculty_id, "facultyId", required=True))
    if faculty is None or faculty.get("type") != 3 or faculty.get("orgId") != user.get("orgId"):
        raise ApiError(400, "Faculty not found")
    return faculty


def class_subject(user, subject_id):
    subject = find("subjects", id=int_param(subject_id, "subjectId", required=True))
    if subject is None or subject.get("orgId") != user.get("orgId"):
        raise ApiError(400, "Subject not found")
    return subject


def batch_subjects(req):
    # Query: batchId, courseId?. Answer: {"data": {"list": [{"id", "name"}]}}: the subjects of
    # the batch's org.
    user = current_user(req)
    batch = class_batch(user, req.query.get("batchId"))
    return {"data": {"list": [{"id": s["id"], "name": s.get("name")} for s in records("subjects")
                              if s.get("orgId") == batch.get("orgId")]}}


def batch_faculties(req):
    # Query: userId (the batch owner), courseId?. Answer: {"data": {"list": [{"id", "name"}]}}:
    # the tutors of the owner's org, which must be the caller's.
    user = current_user(req)
    owner = find("users", id=int_param(req.query.get("userId"), "userId", required=True))
    if owner is None or owner.get("orgId") != user.get("orgId"):
        raise ApiError(404, "User not found")
    return {"data": {"list": [{"id": u["id"], "name": u.get("name")} for u in records("users")
                              if u.get("type") == 3 and u.get("orgId") == owner.get("orgId")]}}


def batch_class_add(req):
    # Body: {batchId, facultyId, subjectId, timings: [{day, classTimings: [{start, end}]}]} or a
    # one-time class (isOneTimeClass 1, className, classDate). Adds one batchClasses record per
    # day and start/end pair; 400 for an unknown faculty/subject or a range not ending after it
    # starts (then nothing is added).
    user = current_user(req)
    body = req.body
    batch = class_batch(user, body.get("batchId"))
    faculty = class_faculty(user, body.get("facultyId"))
    one_time = body.get("isOneTimeClass") == 1
    subject = None if one_time else class_subject(user, body.get("subjectId"))
    slots = []
    for entry in body.get("timings") or []:
        day = int_param(entry.get("day"), "day", required=True)
        if not 0 <= day <= 6:
            raise ApiError(400, "day must be 0 to 6")
        for t in entry.get("classTimings") or []:
            class_range(t.get("start"), t.get("end"))
            slots.append((day, t.get("start"), t.get("end")))
    if not slots:
        raise ApiError(400, "No class timings given")
    rows = records("batchClasses")
    for day, start, end in slots:
        row = {"id": max([r["id"] for r in rows] or [0]) + 1, "batchId": batch["id"], "day": day,
               "className": body.get("className") if one_time else subject.get("name"),
               "startTime": start, "endTime": end, "tutorId": faculty["id"], "tutorName": faculty.get("name"),
               "subjectName": None if one_time else subject.get("name")}
        if one_time:
            row.update({"isOneTimeClass": 1, "date": body.get("classDate")})
        rows.append(row)
    return {"message": "Class added", "status": 200}


def batch_class_update(req):
    # Body: {classId, batchId, facultyId, subjectId, startTime, endTime, isOneTimeClass, day?,
    # className?, classDate?}. Changes that class of a batch of the caller's org.
    user = current_user(req)
    body = req.body
    batch = class_batch(user, body.get("batchId"))
    cls = find("batchClasses", id=int_param(body.get("classId"), "classId", required=True))
    if cls is None or cls.get("batchId") != batch["id"]:
        raise ApiError(404, "Class not found")
    faculty = class_faculty(user, body.get("facultyId"))
    class_range(body.get("startTime"), body.get("endTime"))
    changes = {"startTime": body.get("startTime"), "endTime": body.get("endTime"),
               "tutorId": faculty["id"], "tutorName": faculty.get("name")}
    if body.get("isOneTimeClass") == 1:
        changes.update({"className": body.get("className") or cls.get("className"),
                        "date": body.get("classDate") or cls.get("date")})
    else:
        changes["subjectName"] = class_subject(user, body.get("subjectId")).get("name")
    if body.get("day") is not None:
        changes["day"] = int_param(body.get("day"), "day")
    cls.update(changes)
    return {"message": "Class updated", "status": 200}


def resource_video_status(req):
    # Path: youtubeKey. Query: batchCode?. Answer: {"status": "active"|"inactive"} of the batch's
    # video resource with that key; 404 when there is none.
    current_user(req)
    code = req.query.get("batchCode")
    res = next((r for r in records("batchResources") if r.get("youtubeKey") == req.params[0]
                and (code is None or r.get("batchCode") == code)), None)
    if res is None:
        raise ApiError(404, "Resource not found")
    return {"status": res.get("status", "active")}


def students_to_batches(req):
    # Body: {batchCodeColl: [codes], name, mobile, countryExt?, email?}. A tutor adds a student,
    # found by mobile in the org or created as a new student, to each listed batch of the org.
    # Answer: {"message", "status": 200}; 406 when the student is already in all of them.
    user = current_user(req)
    body = req.body
    if user.get("type") != 3:
        raise ApiError(403, "Only a tutor can add students")
    if not body.get("mobile"):
        raise ApiError(400, "mobile is required")
    batches = [find("batches", batchCode=c) for c in body.get("batchCodeColl") or []]
    batches = [b for b in batches if b is not None and b.get("orgId") == user.get("orgId")]
    if not batches:
        raise ApiError(404, "Batch not found")
    student = find("users", mobile=body["mobile"], orgId=user.get("orgId"), type=1)
    if student is None:
        users = records("users")
        student = {"id": max(u["id"] for u in users) + 1, "orgId": user.get("orgId"), "type": 1,
                   "name": body.get("name"), "countryExt": body.get("countryExt") or "91",
                   "mobile": body["mobile"], "email": body.get("email") or None}
        users.append(student)
    links, added = records("batchStudents"), 0
    for b in batches:
        if find("batchStudents", batchCode=b["batchCode"], studentId=student["id"]) is None:
            links.append({"id": max([m["id"] for m in links] or [0]) + 1, "batchCode": b["batchCode"],
                          "studentId": student["id"], "attendance": 0, "totalClasses": 0, "isActive": 1})
            added += 1
    if added == 0:
        raise ApiError(406, "The student is already in these batches")
    return {"message": f"Added {student.get('name')} to {added} batch{'es' if added != 1 else ''}", "status": 200}


def student_leave_batch(req):
    # Path: batchCode, studentId. Removes the student from the batch. Answer: {"message", "status"}.
    current_user(req)
    code, sid = req.params[0], int_param(req.params[1], "studentId", required=True)
    link = find("batchStudents", batchCode=code, studentId=sid)
    if link is None:
        raise ApiError(404, "The student is not in this batch")
    records("batchStudents").remove(link)
    return {"message": "Removed from the batch", "status": 200}


def batch_student_status(req):
    # Body: {batchCode, studentId, isActive: 0|1}. Sets the student active or not in that batch.
    # Answer: {"message", "status": 200}.
    current_user(req)
    body = req.body
    sid = int_param(body.get("studentId"), "studentId", required=True)
    active = int_param(body.get("isActive"), "isActive", required=True)
    link = find("batchStudents", batchCode=body.get("batchCode"), studentId=sid)
    if link is None:
        raise ApiError(404, "The student is not in this batch")
    if active not in (0, 1):
        raise ApiError(400, "isActive must be 0 or 1")
    link["isActive"] = active
    return {"message": "Student is now " + ("active" if active else "inactive") + " in the batch", "status": 200}


# graph-api: root field name -> handler(req, variables) returning the whole response body.
# None exist yet; add lines like  "batches": graph_batches,
def graph_card_data(req, variables):
    # A card's own content: query { <field>(id: n) { ... } } for the signed-in user of
    # variables.token (401 when unknown). The card record (collection "cards") with that id,
    # whose "field" is the query's root field and of the user's org, answers {"data": its
    # "data"} (the live classes card's items: the open live sessions of the user's batches; an
    # "ownCourses" card's items: the courses the user owns, as course_owned decides); 404 when
    # there is none.
    token = variables.get("token")
    user = find("users", id=ACCESS_TOKENS[token]) if token in ACCESS_TOKENS else None
    if user is None:
        raise ApiError(401, "Invalid or expired access token")
    query = req.body["query"]
    field = ROOT_FIELD.match(query).group(1)
    arg = re.search(r"\bid\s*:\s*(\d+)", query)
    card = find("cards", id=int(arg.group(1)), field=field) if arg else None
    if card is None or card.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Card not found")
    if field == "liveClasses":
        # The open live sessions of the caller's batches, each linking to its room.
        ids = {b["id"] for b in records("batches") if any(m.get("studentId") == user["id"] for m in batch_members(b))}
        return {"data": dict(card.get("data"), items=[linked_item(s, "LIVE_CLASS") for s in records("liveSessions")
                                                      if s.get("batchId") in ids and not s.get("isEnded")])}
    if card.get("ownCourses"):
        return {"data": dict(card.get("data"), items=[linked_item(c, "SCREEN_COURSE") for c in records("courses")
                                                      if c.get("orgId") == user.get("orgId") and course_owned(c, user)])}
    return {"data": card.get("data")}


def linked_item(record, screen):
    """A card item named after a record, linking to its screen (paramOne its id, paramTwo its name)."""
    return {"id": str(record["id"]), "title": record.get("name"),
            "deeplink": {"screen": screen, "paramOne": str(record["id"]), "paramTwo": record.get("name")}}


# The root fields of the cards' own queries (one per kind of card content).
CARD_DATA_FIELDS = ("statsCard", "statsTiles", "textListCard", "infoCard", "fixedCard", "shareCard",
                    "dynamicCard", "continueCard", "courseListing", "carouselCard", "carouselEvents",
                    "contentCarousel", "actionCarousel", "feedbackCard", "focusContent", "emptyResource",
                    "paymentCarousel", "liveClasses", "webViewCard", "gamesCard", "staggeredText",
                    "onboardingCard", "kycVideos", "inlineVideo", "ezCredCard", "purchaseCourse",
                    "scheduleCard", "scheduleItem", "safetyNetConfig")


GRAPH_FIELDS = {
    "withAuth": graph_with_auth,
    **{f: graph_card_data for f in CARD_DATA_FIELDS},
}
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


# ---- video store: course categories, course detail, purchase --------------------------------

def course_categories(req):
    # Query: level? (1 = top level; 0 or none, every level), categoryId? ("[12]" or "[3,4]"), offset?, limit?. Lists the
    # course categories of the caller's org: the children of the given parents when categoryId
    # names any, else the categories of the level. Answer: {"data": {"categories": [{"id", "name", "parentId", "level"}]}}.
    user = current_user(req)
    level = int_param(req.query.get("level"), "level")
    raw = (req.query.get("categoryId") or "").strip()
    try:
        parents = [int(x) for x in json.loads(raw)] if raw else None
    except (ValueError, TypeError):
        raise ApiError(400, "categoryId must be a list of ids like [12]")
    found = [{k: c.get(k) for k in ("id", "name", "parentId", "level")}
             for c in records("courseCategories") if c.get("orgId") == user.get("orgId")
             and (c.get("parentId") in parents if parents else
                  not level or c.get("level") == level)]
    return {"data": {"categories": paginate(found, req.query)}}


def course_subcategory_create(req):
    # Body: {"parentId", "subcategoryList": [names]}. Adds each name as a category one level
    # below the parent (a category of the caller's org; 404 else); a name the parent already has
    # is not added twice. Answer: {"data": {"list": [{"id", "name"}]}} of the created ones.
    user = current_user(req)
    parent_id = int_param(req.body.get("parentId"), "parentId", required=True)
    parent = find("courseCategories", id=parent_id)
    if parent is None or parent.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Category not found")
    names = [str(n).strip() for n in (req.body.get("subcategoryList") or []) if str(n).strip()]
    if not names:
        raise ApiError(400, "subcategoryList is required")
    cats = records("courseCategories")
    created = []
    for name in names:
        if any(c.get("parentId") == parent_id and (c.get("name") or "").lower() == name.lower()
               for c in cats):
            continue
        rec = {"id": max((c["id"] for c in cats), default=0) + 1, "name": name,
               "parentId": parent_id, "level": (parent.get("level") or 1) + 1,
               "orgId": user.get("orgId")}
        cats.append(rec)
        created.append({"id": rec["id"], "name": name})
    return {"data": {"list": created}}


def store_course_of(req, course_id):
    """Course `course_id` of the caller's org (404 else), and the caller."""
    user = current_user(req)
    course = find("courses", id=course_id)
    if course is None or course.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Course not found")
    return course, user


def course_detail(req):
    # Path: v2/course/{courseId}. Answer: {"data": {"course": {"id", "name", "description",
    # "price", "batches": [{"id", "name", "course", "subject", "tutor": {"id", "name"},
    # "resources": {"videos", "files", "tests"}}]}}}: the course's batches (its "batchIds").
    course, _ = store_course_of(req, int_param(req.params[0], "courseId", required=True))
    batches = []
    for bid in course.get("batchIds") or []:
        b = find("batches", id=bid)
        if b is None:
            continue
        tutor = find("users", id=b.get("tutorId")) or {}
        batches.append({"id": b["id"], "name": b.get("name"), "course": course.get("name"),
                        "subject": b.get("subject"),
                        "tutor": {"id": tutor.get("id"), "name": tutor.get("name")},
                        "resources": dict(b.get("resources") or {})})
    # Also "totalPayableAmount" (hundredths), "isPurchased" (1 when the caller owns, bought or is
    # enrolled in the course), "isLiked" (the caller's like, "courseLikes"), and the "categoryId",
    # "gstId" and validity "plans" its edit saved.
    _, user = store_course_of(req, course["id"])
    return {"data": {"course": {"id": course["id"], "name": course.get("name"),
                                "description": course.get("description"),
                                "price": course.get("price"), "batches": batches,
                                "totalPayableAmount": (course.get("price") or 0) * 100,
                                "isPurchased": 1 if course_owned(course, user) else 0,
                                "isLiked": 1 if find("courseLikes", userId=user["id"], courseId=course["id"]) else 0,
                                "categoryId": course.get("categoryId"), "gstId": course.get("gstId"),
                                "plans": course.get("plans") or []}}}


def course_owned(course, user):
    """The user owns course `course`, bought it or is enrolled in it."""
    return (course.get("tutorId") == user["id"]
            or find("courseStudents", studentId=user["id"], courseId=course["id"]) is not None
            or find("coursePurchases", userId=user["id"], courseId=course["id"]) is not None)


def course_like_update(req):
    # Body: {"courseId", "status": 1 like, 0 unlike}. Keeps the caller's like in "courseLikes".
    # Answer: {"message", "data": {"status"}}.
    course, user = store_course_of(req, int_param(req.body.get("courseId"), "courseId", required=True))
    status = 1 if int_param(req.body.get("status"), "status", required=True) == 1 else 0
    likes = records("courseLikes")
    likes[:] = [l for l in likes if not (l["userId"] == user["id"] and l["courseId"] == course["id"])]
    if status:
        likes.append({"id": max([l["id"] for l in likes] or [0]) + 1, "userId": user["id"], "courseId": course["id"]})
    return {"message": "You like this course" if status else "You no longer like this course",
            "status": 200, "data": {"status": status}}


def course_add_to_library(req):
    # Body: {"courseId", "status": 1}. A tutor adds another tutor's course of the org to their
    # library ("courseLibrary"); 406 when it is theirs or already there.
    course, user = store_course_of(req, int_param(req.body.get("courseId"), "courseId", required=True))
    if course.get("tutorId") == user["id"]:
        raise ApiError(406, "This course is already yours")
    if find("courseLibrary", userId=user["id"], courseId=course["id"]) is not None:
        raise ApiError(406, "This course is already in your library")
    lib = records("courseLibrary")
    lib.append({"id": max([l["id"] for l in lib] or [0]) + 1, "userId": user["id"], "courseId": course["id"]})
    return {"message": f"{course.get('name')} is added to your library", "status": 200}


def course_live_upcoming(req):
    # Query: courseId, facultyClasses?, limit, offset. The course's live classes
    # ("courseLiveClasses") starting from now on, soonest first. Answer:
    # {"upcomingDataModel": {"upcomingLiveModelList": [{"id", "name", "startTime", "liveSessionId"}]}},
    # liveSessionId the live session (room) the class is held in, if any.
    course, _ = store_course_of(req, int_param(req.query.get("courseId"), "courseId", required=True))
    now = time.strftime("%Y-%m-%dT%H:%M:%S", time.gmtime())
    lives = sorted((l for l in records("courseLiveClasses") if l.get("courseId") == course["id"]
                    and (l.get("startTime") or "") >= now), key=lambda l: l.get("startTime"))
    return {"upcomingDataModel": {"upcomingLiveModelList": [
        {k: l.get(k) for k in ("id", "name", "startTime", "liveSessionId")} for l in paginate(lives, req.query)]}}


def course_live_join(req):
    # Path: the course live class's id. Body: {"isAgora"} (the org's live stack). Records the
    # caller in "courseLiveJoins"; 404 for a class of no course of the caller's org, 403 when the
    # caller does not have its course, 406 when already joined. Answer: {"message", "status": 200}.
    live = find("courseLiveClasses", id=int(req.params[0]))
    course, user = store_course_of(req, live["courseId"] if live else -1)
    if not course_owned(course, user):
        raise ApiError(403, "Buy the course to join its live classes")
    if find("courseLiveJoins", userId=user["id"], liveClassId=live["id"]) is not None:
        raise ApiError(406, "You have already joined this live class")
    joins = records("courseLiveJoins")
    joins.append({"id": max([j["id"] for j in joins] or [0]) + 1, "userId": user["id"], "liveClassId": live["id"],
                  "isAgora": req.body.get("isAgora")})
    return {"message": f"You have joined {live.get('name')}", "status": 200}


def course_cart_subscribe(req):
    # Body: {"orderId", ...} goes to course_order_subscribe.
    # Body: {"courseId", "paymentTransactionId", "totalAmount"}. Records the caller's purchase of
    # the course in "coursePurchases"; 406 when the amount is less than the price, the course
    # is already bought or a paid course's payment is not confirmed (payment_status). Answer: {"message", "status": 200, "data": {"courseIds": [...]}} with
    # every course the caller has bought.
    if req.body.get("orderId"):  # a stored order (v2/course/order/create)
        return course_order_subscribe(req)
    course, user = store_course_of(req, int_param(req.body.get("courseId"), "courseId", required=True))
    amount = int_param(req.body.get("totalAmount"), "totalAmount", required=True)
    txn = req.body.get("paymentTransactionId")
    if not txn:
        raise ApiError(400, "paymentTransactionId is required")
    buys = records("coursePurchases")
    if find("coursePurchases", userId=user["id"], courseId=course["id"]) is not None:
        raise ApiError(406, "You have already bought this course")
    if amount < (course.get("price") or 0):
        raise ApiError(406, "The amount paid is less than the course price")
    if (course.get("price") or 0) > 0 and payment_status(txn) != "paid":
        raise ApiError(406, f"Payment not received for {course.get('name')}")
    buys.append({"id": max((b["id"] for b in buys), default=0) + 1, "userId": user["id"],
                 "courseId": course["id"], "amount": amount, "paymentTransactionId": txn})
    owned = [b["courseId"] for b in buys if b["userId"] == user["id"]]
    return {"message": f"You have bought {course.get('name')}", "status": 200,
            "data": {"courseIds": owned}}


def guest_login(req):
    # Body: {"orgId"}. Starts a guest session in the org: a new guest user (type 4) with its
    # tokens. Answer: like v2/users/verify, {"data": {"user": {...}, "token", "refreshToken"}}.
    org_id = int_param(req.body.get("orgId"), "orgId", required=True)
    if find("orgs", id=org_id) is None:
        raise ApiError(404, "Organisation not found")
    users = records("users")
    guest = {"id": max([u["id"] for u in users] or [0]) + 1, "type": 4, "name": "Guest",
             "orgId": org_id, "signedUp": 0}
    users.append(guest)
    data = {"user": public_user(guest)}
    data.update(issue_tokens(guest))
    return {"data": data}


def force_update(req):
    # Query: versionName. Path: the org code. isForceUpdate is 1 when versionName is older than
    # the org's "minAppVersion" (dotted numbers compared part by part), else 0.
    org = find("orgs", orgCode=req.params[0])
    if org is None:
        raise ApiError(404, "Organisation not found")
    def parts(v):
        return [int(p) for p in re.findall(r"\d+", v or "")]
    minimum, version = org.get("minAppVersion"), req.query.get("versionName")
    older = bool(minimum and version and parts(version) < parts(minimum))
    return {"data": {"isForceUpdate": 1 if older else 0}}


def users_register(req):
    # Body: {"type", "name", "contact": {"countryExt", "mobile", "email"}, "otp", "sessionId",
    # "orgId"}: the sign-up of a new user (or of one who exists and has not finished sign-up),
    # with the OTP session that v2/users/verify kept. Type 1 student, 2 parent, 3 tutor; a name
    # is needed. Answer: like v2/users/verify, with tokens; 409 for a blocked user.
    body = req.body
    session = session_for(body)
    name = (body.get("name") or "").strip()
    user_type = int_param(body.get("type"), "type", required=True)
    if not name:
        raise ApiError(400, "name is required")
    if user_type not in (1, 2, 3):
        raise ApiError(400, "type must be 1 (student), 2 (parent) or 3 (tutor)")
    mobile, email = session["contact"]["mobile"], session["contact"]["email"]
    users = records("users")
    user = next((u for u in users if u.get("orgId") == session["orgId"] and (
        (mobile and u.get("mobile") == mobile) or
        (email and (u.get("email") or "").lower() == email.lower()))), None)
    if user is not None:
        check_not_blocked(user)
        if user.get("signedUp", 1) == 1:
            raise ApiError(400, "User already signed up")
    else:
        user = {"id": max([u["id"] for u in users] or [0]) + 1, "orgId": session["orgId"],
                "mobile": mobile, "email": email, "countryExt": session["contact"]["countryExt"]}
        users.append(user)
    contact = contact_of(body)
    user.update({"type": user_type, "name": name, "signedUp": 1,
                 "email": user.get("email") or contact["email"]})
    OTP_SESSIONS.pop(int(body["sessionId"]), None)
    data = {"user": public_user(user)}
    data.update(issue_tokens(user))
    return {"data": data}


def identity_verify(req):
    # Header: x-access-token. Body: {"sessionId", "otp", "mobile", "countryExt"}: the user proves
    # the mobile number is theirs before an edit. 406 for an unknown or used-up session, 400 for
    # a wrong OTP or a number that is not the user's. Answer: {"message", "status"}.
    user = current_user(req)
    session = session_for(req.body, used_up_status=406)
    if (req.body.get("mobile") or "") != (user.get("mobile") or "") or \
            session["contact"]["mobile"] != user.get("mobile"):
        raise ApiError(400, "Mobile number does not match")
    OTP_SESSIONS.pop(int(req.body["sessionId"]), None)
    return {"message": "Identity verified", "status": 200}


def verify_email_update(req):
    # Header: x-access-token. Body: {"sessionId", "otp", "email", "fingerprintId",
    # "extraInfo"?}: the OTP sent to a new email proves it; it becomes the user's email, and
    # extraInfo (such as the IFSC code of a bank edit) is kept with the user. 406 for an unknown
    # or used-up session. Answer: {"message", "status", "data": {"email"}}.
    user = current_user(req)
    session = session_for(req.body, used_up_status=406)
    email = (req.body.get("email") or "").strip()
    if not email or email.lower() != (session["contact"]["email"] or "").lower():
        raise ApiError(400, "Email does not match the OTP session")
    OTP_SESSIONS.pop(int(req.body["sessionId"]), None)
    user["email"] = email
    if isinstance(req.body.get("extraInfo"), dict):
        user.setdefault("extraInfo", {}).update(req.body["extraInfo"])
    return {"message": "Email updated", "status": 200, "data": {"email": email}}


def email_exists(req):
    # Header: x-access-token. Path: an email. exists is 1 when another user of the caller's org
    # has it. Answer: {"message", "data": {"exists"}}.
    user = current_user(req)
    email = unquote(req.params[0]).lower()
    taken = any(u for u in records("users") if u["id"] != user["id"] and
                u.get("orgId") == user.get("orgId") and (u.get("email") or "").lower() == email)
    return {"message": "This email ID is already registered" if taken else "Email ID is available",
            "data": {"exists": 1 if taken else 0}}


def bank_terms(req):
    # Header: x-access-token. The terms of the caller's org ("bankTerms" of the org record):
    # {"data": {"heading", "subHeading", "description", "emblem1", "emblem2"}}; 404 without.
    user = current_user(req)
    org = find("orgs", id=user.get("orgId")) or {}
    if not org.get("bankTerms"):
        raise ApiError(404, "No terms for this organisation")
    return {"data": org["bankTerms"]}


# ---- home start-up, roadblocks, video analytics, call-back requests -------------------------

def user_details(req):
    # The signed-in user with the ids of the role: {"data": {"user": {...}, "tutorId" |
    # "studentId" + "parents" | "parentId" + "children"}}. Parents are the users whose
    # "studentIds" hold the student; children are the parent's "studentIds" users.
    user = current_user(req)
    data = {"user": public_user(user)}
    if user.get("type") == 3:
        data["tutorId"] = user["id"]
        for key in ("premiumType", "premiumExpiry", "premiumStatus"):
            if key in user:
                data[key] = user[key]
    elif user.get("type") == 1:
        data["studentId"] = user["id"]
        data["parents"] = [public_user(u) for u in records("users")
                           if user["id"] in (u.get("studentIds") or [])]
    elif user.get("type") == 2:
        data["parentId"] = user["id"]
        data["children"] = [{"id": c["id"], "name": c.get("name"), "mobile": c.get("mobile")}
                            for c in (find("users", id=sid) for sid in user.get("studentIds") or [])
                            if c is not None]
    return {"data": data}


def org_details(req):
    # The caller's org: {"data": {"organizationDetails": {"id", "name", "orgCode", ...the org's
    # "details" (switches, toolbarItems, elmeRaDataList)}}}.
    user = current_user(req)
    org = find("orgs", id=user.get("orgId"))
    if org is None:
        raise ApiError(404, "Organisation not found")
    details = {"id": org["id"], "name": org.get("name"), "orgCode": org.get("orgCode")}
    details.update(org.get("details") or {})
    return {"data": {"organizationDetails": details}}


def org_home_tabs(req):
    # The home tabs of the caller's org for the caller's role ("homeTabs" records with orgId and
    # userType), by position: {"data": {"isReviewer": 0|1, "tabs": [{"id", "name", "type",
    # "query"}]}}.
    user = current_user(req)
    tabs = sorted((t for t in records("homeTabs")
                   if t.get("orgId") == user.get("orgId") and t.get("userType") == user.get("type")),
                  key=lambda t: t.get("position", 0))
    return {"data": {"isReviewer": 1 if user.get("isReviewer") else 0,
                     "tabs": [{k: t.get(k) for k in ("id", "name", "type", "query")} for t in tabs]}}


def roadblocks(req):
    # Query: userId, orgId, userType, isIntl. The roadblocks of the org for that user type
    # ("roadblocks" records with orgId and userTypes; "intlOnly" ones only when isIntl is true).
    # Answer: {"data": [{"roadblockName", "imageUrl", "closeButton", "roadblockCategoryId",
    # "deeplink"}]}.
    current_user(req)
    org_id = int_param(req.query.get("orgId"), "orgId", required=True)
    user_type = int_param(req.query.get("userType"), "userType", required=True)
    intl = req.query.get("isIntl") == "true"
    found = [r for r in records("roadblocks") if r.get("orgId") == org_id
             and user_type in (r.get("userTypes") or []) and (intl or not r.get("intlOnly"))]
    keys = ("roadblockName", "imageUrl", "closeButton", "roadblockCategoryId", "deeplink")
    return {"data": [{k: r.get(k) for k in keys} for r in found]}


def youtube_watch(req):
    # Body: {"source", "sourceId", "videoId", "duration" (seconds, as text)}. Records the caller's
    # watch in "youtubeWatches". Answer: {"message", "status": 200}.
    user = current_user(req)
    body = req.body
    if not body.get("videoId"):
        raise ApiError(400, "videoId is required")
    duration = int_param(body.get("duration"), "duration", required=True)
    if duration <= 0:
        raise ApiError(400, "duration must be positive")
    watches = records("youtubeWatches")
    watches.append({"id": max((w["id"] for w in watches), default=0) + 1, "userId": user["id"],
                    "videoId": body["videoId"], "source": body.get("source"),
                    "sourceId": body.get("sourceId"), "duration": duration})
    return {"message": "Watch recorded", "status": 200}


def premium_tutors(req):
    # The numbers the caller can be called back on: the "callbackNumbers" records of the caller
    # (userId), else the caller's own mobile. Answer: {"tutorsList": [{"name", "mobile"}]}.
    user = current_user(req)
    numbers = [n for n in records("callbackNumbers") if n.get("userId") == user["id"]] or \
        [{"name": user.get("name"), "mobile": f"+{user.get('countryExt')} {user.get('mobile')}"}]
    return {"tutorsList": [{"name": n.get("name"), "mobile": n.get("mobile")} for n in numbers]}


def receive_call_back(req):
    # Body: {"mobile"}. Records the caller's call-back request in "callbackRequests"; 406 while one
    # is still open for the caller. Answer: {"data": {"headingText", "subHeadingText",
    # "messageIcon"}}.
    user = current_user(req)
    mobile = (req.body.get("mobile") or "").strip()
    if not mobile:
        raise ApiError(400, "mobile is required")
    open_requests = records("callbackRequests")
    if find("callbackRequests", userId=user["id"], status="open") is not None:
        raise ApiError(406, "A call back is already requested")
    open_requests.append({"id": max((r["id"] for r in open_requests), default=0) + 1,
                          "userId": user["id"], "mobile": mobile, "status": "open"})
    return {"data": {"headingText": "Request received",
                     "subHeadingText": f"We will call you on {mobile} shortly.",
                     "messageIcon": None}}

def appear_batch_test(req):
    # Header: x-access-token (a student). Path: the batch test id. The student must be an active
    # student of the test's batch. Answer: {"data": {"link": "<test url>?studentId=<id>"}}; 404 for
    # an unknown test, 403 when the student is not in its batch.
    user = current_user(req)
    test = find("batchTests", id=int(req.params[0]))
    if test is None:
        raise ApiError(404, "Test not found")
    batch = find("batches", batchCode=test.get("batchCode")) or {}
    if batch.get("tutorId") == user["id"]:
        return {"data": {"link": test["testUrl"]}}  # testsbatch: the batch's tutor previews it
    if not any(s for s in records("batchStudents") if s.get("studentId") == user["id"] and
               s.get("batchCode") == test.get("batchCode") and s.get("isActive", 1) == 1):
        raise ApiError(403, "You are not a student of this batch")
    return {"data": {"link": f"{test['testUrl']}?studentId={user['id']}"}}


# (method, path regex without leading slash, handler); regex groups go to req.params.
# ---- free tests, leaderboards, notifications -------------------------------------------------

def wl_user(req):
    """The user of the x-wl-access-token header (the free tests API's), or of x-access-token."""
    token = req.headers.get("x-wl-access-token") or req.headers.get("x-access-token")
    user = find("users", id=ACCESS_TOKENS[token]) if token in ACCESS_TOKENS else None
    if user is None:
        raise ApiError(401, "Invalid or expired access token")
    return user


def free_test_page(req, user, collection, student):
    # Path: folderId ("" or "root" for the top). Query: search? (case-insensitive substring of the
    # name), sortBy? ("name", else newest first), offset?, limit?. Lists the folders and shared
    # tests of the caller's org under that folder; removed tests are left out.
    # Answer: {"responseData": {"testFolderList": [...], "total": n}}.
    folder = req.params[0] if req.params and req.params[0] not in ("", "root", "null") else None
    text = (req.query.get("search") or "").lower()
    found = [t for t in records(collection) if t.get("orgId") == user.get("orgId")
             and (t.get("parentId") or None) == folder and not t.get("isRemoved")
             and text in (t.get("name") or "").lower()
             and (not student or t.get("type") == "folder" or t.get("visibleToStudents", True))]
    if req.query.get("sortBy") == "name":
        found.sort(key=lambda t: (t.get("name") or "").lower())
    else:
        found.sort(key=lambda t: t.get("createdAt") or "", reverse=True)
    return {"responseData": {"testFolderList": paginate(found, req.query), "total": len(found)}}


def tutor_shared_tests(req):
    return free_test_page(req, wl_user(req), "freeTests", student=False)


def student_shared_tests(req):
    return free_test_page(req, wl_user(req), "freeTests", student=True)


def shareable_tests(req):
    # The tests and folders of the caller's org that can be imported into the free tests.
    return free_test_page(req, wl_user(req), "shareableTests", student=False)


def diy_batch_tests(req):
    # Query also: batchId? (only that batch's tests). Tests of DIY batches that can be imported.
    user = wl_user(req)
    batch_id = int_param(req.query.get("batchId"), "batchId")
    page = free_test_page(req, user, "shareableTests", student=False)["responseData"]
    if batch_id is not None:
        page["testFolderList"] = [t for t in page["testFolderList"] if t.get("batchId") in (None, batch_id)]
    return {"responseData": page}


def delete_test_folders(req):
    # Body: {"folderIds": [...]}. Deletes those folders of the caller's org and what they hold.
    user = wl_user(req)
    ids = set(str(i) for i in (req.body.get("folderIds") or []))
    if not ids:
        raise ApiError(400, "folderIds is required")
    items = records("freeTests")
    doomed = {t.get("id") for t in items if str(t.get("id")) in ids and t.get("orgId") == user.get("orgId")}
    if not doomed:
        raise ApiError(404, "Folder not found")
    while True:  # everything inside a deleted folder goes too
        inner = {t.get("id") for t in items if t.get("parentId") in {str(d) for d in doomed}} - doomed
        if not inner:
            break
        doomed |= inner
    items[:] = [t for t in items if t.get("id") not in doomed]
    return {"message": "Folder deleted", "status": 200}


def update_shared_test(req):
    # Path: sharedTestid. Body: fields to change (e.g. {"isRemoved": true}, noOfAttempts,
    # epochStartTime, epochEndTime).
    user = wl_user(req)
    test = find("freeTests", sharedTestid=req.params[0])
    if test is None and req.params[0].isdigit():  # Misc5: the free tests list's id, as the app sends it
        test = find("freeTests", id=int(req.params[0]))
    if test is None or test.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Test not found")
    for key, value in (req.body or {}).items():
        if key not in ("id", "orgId", "sharedTestid"):
            test[key] = value
    return {"message": "Test updated", "status": 200}


def appear_shared_test(req):
    # Path: sharedTestid. The link that opens the test: {"data": {"link": ...}}.
    user = wl_user(req)
    test = find("freeTests", sharedTestid=req.params[0])
    if test is None or test.get("orgId") != user.get("orgId") or test.get("isRemoved"):
        raise ApiError(404, "Test not found")
    return {"data": {"link": test.get("testURL")}}


def rename_test_folder(req):
    # Body: {"folderId", "name"}. Renames a free tests folder of the caller's org.
    user = wl_user(req)
    name = (req.body.get("name") or "").strip()
    if not name:
        raise ApiError(400, "name is required")
    folder = next((t for t in records("freeTests") if str(t.get("id")) == str(req.body.get("folderId"))
                   and t.get("type") == "folder" and t.get("orgId") == user.get("orgId")), None)
    if folder is None:
        raise ApiError(404, "Folder not found")
    folder["name"] = name
    return {"message": "Folder updated", "status": 200}


def create_shared_tests(req):
    # Query: orgId. Body: {"testIds" or "folderIds": [...], "parentFolderId"?, "noOfAttempts",
    # "epochStartTime"?, "epochEndTime"?}. Shares the org's shareable tests or folders (a folder with
    # all it holds) as free tests under parentFolderId (the top when empty), with those settings.
    user = wl_user(req)
    body = req.body
    ids = [str(i) for i in (body.get("testIds") or body.get("folderIds") or [])]
    if not ids:
        raise ApiError(400, "testIds or folderIds is required")
    source = [t for t in records("shareableTests") if t.get("orgId") == user.get("orgId")]
    picked = [t for t in source if str(t.get("id")) in ids]
    if not picked:
        raise ApiError(404, "Test not found")
    items = records("freeTests")
    now = time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime())

    def share(item, parent):
        new_id = max([t["id"] for t in items] or [0]) + 1
        copy = {"id": new_id, "orgId": user.get("orgId"), "type": item.get("type"), "name": item.get("name"),
                "parentId": parent, "createdAt": now}
        if item.get("type") == "folder":
            items.append(copy)
            for inner in [t for t in source if str(t.get("parentId")) == str(item.get("id"))]:
                share(inner, str(new_id))
            copy["folderCount"] = sum(1 for t in items if t.get("parentId") == str(new_id) and t.get("type") == "folder")
            copy["testCount"] = sum(1 for t in items if t.get("parentId") == str(new_id) and t.get("type") != "folder")
            return
        copy.update({"sharedTestid": f"st-{new_id}", "testURL": f"https://tests.example/st-{new_id}",
                     "noOfAttempts": body.get("noOfAttempts", -1), "testCategory": "Ongoing"})
        for key in ("epochStartTime", "epochEndTime"):
            if body.get(key) is not None:
                copy[key] = body[key]
        items.append(copy)

    for item in picked:
        share(item, str(body["parentFolderId"]) if body.get("parentFolderId") else None)
    return {"message": "Tests shared", "status": 200}


def list_tags(req):
    # Query: default? (1: the org's own tags, none of a batch), batchCode? (that batch's tags too).
    # Answer: {"tagsList": {"list": [{"id", "name"}]}}.
    user = current_user(req)
    code = req.query.get("batchCode")
    own_only = req.query.get("default") == "1" and not code
    found = [{"id": t["id"], "name": t.get("name")} for t in records("tags") if t.get("orgId") == user.get("orgId")
             and (t.get("batchCode") is None or (not own_only and t.get("batchCode") == code))]
    return {"tagsList": {"list": found}}


def add_tag(req):
    # Body: {"name"}. Adds a tag to the caller's org; answers {"tag": {"id", "name"}}.
    user = current_user(req)
    name = (req.body.get("name") or "").strip()
    if not name:
        raise ApiError(400, "name is required")
    tags = records("tags")
    tag = {"id": max([t["id"] for t in tags] or [0]) + 1, "orgId": user.get("orgId"), "name": name}
    tags.append(tag)
    return {"tag": {"id": tag["id"], "name": name}}


def leaderboard_page(rows, query):
    rows = sorted(rows, key=lambda r: -(r.get("score") or 0))
    ranked = [dict(r, rank=i + 1) for i, r in enumerate(rows)]
    return paginate(ranked, query)


def batch_test_leaderboard(req):
    # Path: testId. Query: batchTestId? (one batch's sitting), batchIdArray? (comma-separated batch
    # ids), offset?, limit?. Rows ranked by score, best first; the batches the test was held in.
    # Answer: {"leaderboard": [...], "batches": [{"id", "name"}], "sharingInfo": {"text"}}.
    user = current_user(req)
    test_id = int(req.params[0])
    batch_test_id = int_param(req.query.get("batchTestId"), "batchTestId")
    batch_ids = {int(b) for b in (req.query.get("batchIdArray") or "").split(",") if b.strip()}
    rows = [r for r in records("leaderboards") if r.get("testId") == test_id and r.get("orgId") == user.get("orgId")]
    held_in = sorted({r.get("batchId") for r in rows if r.get("batchId") is not None})
    rows = [r for r in rows if (batch_test_id is None or r.get("batchTestId") == batch_test_id)
            and (not batch_ids or r.get("batchId") in batch_ids)]
    batches = [{"id": b.get("id"), "name": b.get("name")} for b in records("batches") if b.get("id") in held_in]
    return {"leaderboard": leaderboard_page(rows, req.query), "batches": batches,
            "sharingInfo": {"text": f"Leaderboard of test {test_id}"}}


def content_leaderboard(req):
    # Path: contentId. Query: courseId, offset?, limit?. Rows of a course content ranked by score.
    current_user(req)
    content_id = int(req.params[0])
    course_id = int_param(req.query.get("courseId"), "courseId")
    rows = [r for r in records("leaderboards") if r.get("contentId") == content_id
            and (course_id is None or r.get("courseId") == course_id)]
    return {"leaderboard": leaderboard_page(rows, req.query), "batches": []}


def notification_row(n, user):
    row = {k: v for k, v in n.items() if k not in ("receiverIds", "readBy")}
    row["_id"] = str(n.get("id"))
    row["read"] = 1 if user.get("id") in (n.get("readBy") or []) else 0
    return row


def notifications_list(req):
    # Query: type (received, sent or scheduled, any case), offset?, limit?. Received: sent to the
    # caller; sent and scheduled: made by the caller (scheduled: not gone out yet), newest first.
    # Answer: {"data": {"notificationResponseList": [...], "unreadCount", "scheduledCount"}}.
    user = current_user(req)
    kind = (req.query.get("type") or "received").lower()
    uid = user.get("id")
    received = [n for n in records("notifications") if uid in (n.get("receiverIds") or []) and not n.get("scheduledAt")]
    mine = [n for n in records("notifications") if n.get("senderId") == uid]
    scheduled = [n for n in mine if n.get("scheduledAt")]
    chosen = {"received": received, "sent": [n for n in mine if not n.get("scheduledAt")], "scheduled": scheduled}.get(kind)
    if chosen is None:
        raise ApiError(400, "type must be received, sent or scheduled")
    chosen = sorted(chosen, key=lambda n: n.get("createdAt") or "", reverse=True)
    unread = sum(1 for n in received if uid not in (n.get("readBy") or []))
    return {"data": {"notificationResponseList": [notification_row(n, user) for n in paginate(chosen, req.query)],
                     "unreadCount": unread, "scheduledCount": len(scheduled)}}


def notification_mark_read(req):
    # Path: notification id. Marks it read for the caller, who must be one of its receivers.
    user = current_user(req)
    n = find("notifications", id=int_param(req.params[0], "notificationId", required=True))
    if n is None or user.get("id") not in (n.get("receiverIds") or []):
        raise ApiError(404, "Notification not found")
    n.setdefault("readBy", [])
    if user.get("id") not in n["readBy"]:
        n["readBy"].append(user.get("id"))
    return {"message": "Marked read", "status": 200}


# ---- attachment uploads: notifications, homework edits, announcements (testshw) -------------

def notification_create(req):
    # Body: title, message, type?, receiverIds? ([user ids of the caller's org]), attachments?,
    # sendSMS? (0/1: also as SMS), scheduledAt? ("YYYY-MM-DDTHH:MM:SSZ", a future time: it stays
    # scheduled until then). Sent by the caller (a tutor) now unless scheduled.
    user = current_user(req)
    if user.get("type") != 3:
        raise ApiError(403, "Only tutors can send notifications")
    body = req.body or {}
    if not (body.get("title") or "").strip():
        raise ApiError(400, "title is required")
    org_users = {u["id"] for u in records("users") if u.get("orgId") == user.get("orgId")}
    if any(int_param(i, "receiverIds") not in org_users for i in body.get("receiverIds") or []):
        raise ApiError(400, "Unknown recipient")
    scheduled = body.get("scheduledAt")
    if scheduled is not None:
        try:
            due = calendar.timegm(time.strptime(scheduled, "%Y-%m-%dT%H:%M:%SZ"))
        except (TypeError, ValueError):
            raise ApiError(400, "scheduledAt must be YYYY-MM-DDTHH:MM:SSZ")
        if due <= time.time():
            raise ApiError(400, "scheduledAt must be in the future")
    rows = records("notifications")
    n = {"id": max([r["id"] for r in rows] or [0]) + 1, "orgId": user.get("orgId"), "senderId": user.get("id"),
         "receiverIds": [int(i) for i in body.get("receiverIds") or []], "title": body["title"].strip(),
         "message": body.get("message") or "", "type": body.get("type") or "ANNOUNCEMENT",
         "attachments": body.get("attachments") or [], "sendSMS": 1 if body.get("sendSMS") else 0,
         "createdAt": time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime()), "readBy": []}
    if scheduled is not None:
        n["scheduledAt"] = scheduled
    rows.append(n)
    return {"message": "Notification scheduled" if scheduled else "Notification sent", "status": 200, "data": {"id": n["id"]}}


def notification_edit(req):
    # Path: notification id (the caller's own). Body: any of title, message, receiverIds, attachments.
    user = current_user(req)
    n = find("notifications", id=int_param(req.params[0], "notificationId", required=True))
    if n is None or n.get("senderId") != user.get("id"):
        raise ApiError(404, "Notification not found")
    for key in ("title", "message", "attachments"):
        if key in (req.body or {}):
            n[key] = req.body[key]
    if "receiverIds" in (req.body or {}):
        n["receiverIds"] = [int(i) for i in req.body["receiverIds"] or []]
    return {"message": "Notification updated", "status": 200}


def homework_edit(req):
    # Body: homeworkId, then any of topic, submissionDate, description, attachments. Only a homework
    # of a batch of the caller's org.
    user = current_user(req)
    hw = find("homeworks", id=int_param((req.body or {}).get("homeworkId"), "homeworkId", required=True))
    batch = find("batches", id=hw.get("batchId")) if hw else None
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Homework not found")
    for key in ("topic", "submissionDate", "description"):
        if key in req.body:
            hw[key] = req.body[key]
    if "attachments" in req.body:
        hw["attachments"] = stored_attachments(req.body["attachments"])
    return {"message": "Homework updated", "status": 200}


def announcement_add(req):
    # Body: text (required), batchId?, attachments?. Stored as the caller's announcement.
    user = current_user(req)
    body = req.body or {}
    if not (body.get("text") or "").strip():
        raise ApiError(400, "text is required")
    rows = records("announcements")
    rows.append({"id": max([r["id"] for r in rows] or [0]) + 1, "orgId": user.get("orgId"), "tutorId": user.get("id"),
                 "batchId": int_param(body.get("batchId"), "batchId"), "text": body["text"].strip(),
                 "attachments": body.get("attachments") or [],
                 "createdAt": time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime())})
    return {"message": "Announcement added", "status": 200}


# ---- homework: a tutor adds it, a student sees and answers it; subjective answers (homework) ----

def stored_attachments(items, start_id=1):
    # [{"attachment", "filename"}] as the app sends them -> [{"id", "url", "fileName"}] as it reads them.
    return [{"id": start_id + i, "url": a.get("attachment") or a.get("url") or "", "fileName": a.get("filename") or a.get("fileName") or ""}
            for i, a in enumerate(items or [])]


def homework_create(req):
    # Path: batchId (of the caller's org). Body: topic (required), description?, submissionDate?
    # ("YYYY-MM-DD"). Answer: {"data": {"id"}}.
    user = current_user(req)
    batch = find("batches", id=int_param(req.params[0], "batchId", required=True))
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Batch not found")
    body = req.body or {}
    if not (body.get("topic") or "").strip():
        raise ApiError(400, "topic is required")
    rows = records("homeworks")
    hw = {"id": max([r["id"] for r in rows] or [0]) + 1, "topic": body["topic"].strip(), "description": body.get("description") or "",
          "tutorName": user.get("name"), "batchId": batch["id"], "type": 1, "createdAt": time.strftime("%Y-%m-%d"),
          "submissionDate": body.get("submissionDate") or None, "attachments": []}
    rows.append(hw)
    return {"message": "Homework added", "status": 200, "data": {"id": hw["id"]}}


def org_homework(user, hw_id):
    hw = find("homeworks", id=int_param(hw_id, "homeworkId", required=True))
    batch = find("batches", id=hw.get("batchId")) if hw else None
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Homework not found")
    return hw


def student_homework_detail(req):
    # Path: homeworkId. Answer: {"data": the homework with "status" and "studentAttachments", the
    # caller's submission}.
    user = current_user(req)
    hw = org_homework(user, req.params[0])
    sub = find("homeworkSubmissions", homeworkId=hw["id"], studentId=user.get("id"))
    return {"data": dict(hw, studentId=user.get("id"), name=user.get("name"), status=sub.get("status") if sub else "pending",
                         submittedAt=sub.get("submittedAt") if sub else None,
                         studentAttachments=(sub or {}).get("attachments") or [])}


def homework_submit(req, resubmit):
    # Path: homeworkId. Body: attachments [{"attachment", "filename"}] (at least one on a first
    # submission), attachmentIdsDel? (ids of the caller's files to drop, on a resubmission).
    user = current_user(req)
    hw = org_homework(user, req.params[0])
    body = req.body or {}
    sub = find("homeworkSubmissions", homeworkId=hw["id"], studentId=user.get("id"))
    if resubmit and (sub is None or not sub.get("attachments")):
        raise ApiError(400, "Nothing submitted yet")
    if not resubmit and not body.get("attachments"):
        raise ApiError(400, "attachments are required")
    if sub is None:
        rows = records("homeworkSubmissions")
        sub = {"id": max([r["id"] for r in rows] or [0]) + 1, "homeworkId": hw["id"], "studentId": user.get("id")}
        rows.append(sub)
    drop = set(body.get("attachmentIdsDel") or [])
    kept = [a for a in sub.get("attachments") or [] if a["id"] not in drop]
    sub["attachments"] = kept + stored_attachments(body.get("attachments"), max([a["id"] for a in kept] or [0]) + 1)
    sub["status"] = "submitted"
    sub["submittedAt"] = time.strftime("%Y-%m-%d")
    return {"message": "Homework resubmitted" if resubmit else "Homework submitted", "status": 200}


def subjective_test_submit(req):
    # Body: testId, studentTestId, contentId (a test of a course), files [{"url", "fileName", "type",
    # "order"}] (at least one). Stores the caller's answer sheet; answers {"data": {"previewDeeplink"}}
    # leading to the test's course.
    user = current_user(req)
    body = req.body or {}
    content = find("courseContents", id=int_param(body.get("contentId"), "contentId", required=True))
    if content is None or content.get("type") != 3:
        raise ApiError(404, "Test not found")
    files = body.get("files") or []
    if not files:
        raise ApiError(400, "files are required")
    rows = records("subjectiveAnswers")
    rows.append({"id": len(rows) + 1, "contentId": content["id"], "testId": body.get("testId"), "studentId": user.get("id"),
                 "studentTestId": body.get("studentTestId"), "files": sorted(files, key=lambda f: f.get("order") or 0)})
    course = find("courses", id=content.get("courseId")) or {}
    return {"message": "Answers submitted", "status": 200,
            "data": {"previewDeeplink": {"screen": "SCREEN_COURSE", "paramOne": str(content.get("courseId")), "paramTwo": course.get("name")}}}


# ---- notice history: the announcements of the caller's org, answering a yes/no one (noticehistory)

def announcement_row(a, user):
    # status: 0 a yes/no notice the caller has not answered, 2 one the caller has, 1 any other.
    tutor = find("users", id=a.get("tutorId")) or {}
    answered = any(r.get("userId") == user.get("id") for r in a.get("responses") or [])
    return {"id": a["id"], "message": a.get("text") or "", "tutorName": tutor.get("name") or "",
            "time": a.get("createdAt"), "status": (2 if answered else 0) if a.get("askResponse") else 1}


def announcement_history(req):
    # Query: entityId? (a batch id), search? (in the text), offset?, limit?. The caller's org's
    # announcements, newest first, paged, then put in sections by the day (UTC) they were sent.
    # Answer: {"data": [{"time": <its newest notice's time>, "notices": [rows]}]}.
    user = current_user(req)
    batch_id = int_param(req.query.get("entityId"), "entityId")
    text = (req.query.get("search") or "").lower()
    found = [a for a in records("announcements") if a.get("orgId") == user.get("orgId")
             and (batch_id is None or a.get("batchId") == batch_id) and text in (a.get("text") or "").lower()]
    found = sorted(found, key=lambda a: a.get("createdAt") or "", reverse=True)
    sections = []
    for a in paginate(found, req.query):
        day = (a.get("createdAt") or "")[:10]
        if not sections or sections[-1]["day"] != day:
            sections.append({"day": day, "time": a.get("createdAt"), "notices": []})
        sections[-1]["notices"].append(announcement_row(a, user))
    for section in sections:
        del section["day"]
    return {"data": sections}


def announcement_update(req):
    # Body: id, isAccepted (1 yes, 0 no). Stores the caller's answer to a yes/no announcement of
    # the caller's org; a second answer replaces the first.
    user = current_user(req)
    body = req.body or {}
    a = find("announcements", id=int_param(body.get("id"), "id", required=True))
    if a is None or a.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Announcement not found")
    if not a.get("askResponse"):
        raise ApiError(400, "This announcement takes no answer")
    accepted = int_param(body.get("isAccepted"), "isAccepted", required=True)
    if accepted not in (0, 1):
        raise ApiError(400, "isAccepted must be 0 or 1")
    a["responses"] = [r for r in a.get("responses") or [] if r.get("userId") != user.get("id")] + \
        [{"userId": user.get("id"), "isAccepted": accepted}]
    return {"message": "Answer saved", "status": 200}


def notifications_mark_all_read(req):
    # Marks every notification sent to the caller read.
    user = current_user(req)
    for n in records("notifications"):
        if user.get("id") in (n.get("receiverIds") or []):
            n.setdefault("readBy", [])
            if user.get("id") not in n["readBy"]:
                n["readBy"].append(user.get("id"))
    return {"message": "All marked read", "status": 200}


# ---- course content and class events (store, batches) -----------------------------------

def course_content_get(req):
    # Query: folderId? (none: the course's top level), courseId?, limit, offset, search? (case-
    # insensitive substring of the name), freeContent? (1: unlocked items only). Items of
    # "courseContents" of the caller's org's courses. Answer: {"data": {"contents": [...], "hasMore"}}.
    user = current_user(req)
    folder_id = int_param(req.query.get("folderId"), "folderId")
    course_id = int_param(req.query.get("courseId"), "courseId")
    free = int_param(req.query.get("freeContent"), "freeContent")
    if folder_id is None and course_id is None:
        raise ApiError(400, "folderId or courseId is required")
    if course_id is not None:
        store_course_of(req, course_id)
    text = (req.query.get("search") or "").lower()
    org_courses = {c["id"] for c in records("courses") if c.get("orgId") == user.get("orgId")}
    found = [c for c in records("courseContents") if c.get("courseId") in org_courses
             and (course_id is None or c.get("courseId") == course_id)
             and c.get("folderId") == folder_id
             and text in (c.get("name") or "").lower()
             and (free != 1 or not c.get("locked"))]
    page = paginate(found, req.query)
    offset = int_param(req.query.get("offset"), "offset") or 0
    return {"data": {"contents": [with_cms_token(c, user) for c in page], "hasMore": offset + len(page) < len(found)}}


def course_content_updates(req):
    # Path: courseId. Query: limit, offset. The course's content items by "updatedAt", newest first,
    # with counts of its videos (type 1), files (2) and tests (3) and the last change time; a caller
    # who has not got the course (course_owned) is given no locked items.
    # Answer: {"data": {"contentUpdates": [...], "metaData": {"lastModified", "resources": {...}}}}.
    course, user = store_course_of(req, int_param(req.params[0], "courseId", required=True))
    items = [c for c in records("courseContents") if c.get("courseId") == course["id"]]
    updated = sorted([c for c in items if c.get("updatedAt") and (not c.get("locked") or course_owned(course, user))],
                     key=lambda c: c["updatedAt"], reverse=True)
    count = lambda t: sum(1 for c in items if c.get("type") == t)
    return {"data": {"contentUpdates": [with_cms_token(c, user) for c in paginate(updated, req.query)],
                     "metaData": {"lastModified": updated[0]["updatedAt"] if updated else None,
                                  "resources": {"videos": count(1), "files": count(2), "tests": count(3)}}}}


def course_event(req):
    # Path: courseId. Body: {folderId, contentId, contentType}. Stores the event in "courseEvents".
    course, user = store_course_of(req, int_param(req.params[0], "courseId", required=True))
    rows = records("courseEvents")
    rows.append({"id": max([r["id"] for r in rows] or [0]) + 1, "courseId": course["id"], "userId": user["id"],
                 "folderId": req.body.get("folderId"), "contentId": int_param(req.body.get("contentId"), "contentId", required=True),
                 "contentType": req.body.get("contentType")})
    return {"message": "Event saved", "status": 200}


def content_view(req):
    # Body: {courseId, contentId, deviceName, contentType}. Stores the view in "contentViews".
    course, user = store_course_of(req, int_param(req.body.get("courseId"), "courseId", required=True))
    rows = records("contentViews")
    rows.append({"id": max([r["id"] for r in rows] or [0]) + 1, "courseId": course["id"], "userId": user["id"],
                 "contentId": int_param(req.body.get("contentId"), "contentId", required=True),
                 "contentType": req.body.get("contentType"), "deviceName": req.body.get("deviceName")})
    return {"message": "View saved", "status": 200}


def batch_class_events(req):
    # Path: batchId. Query: date (yyyy-MM-dd), filter? ("1": the caller's own classes), search?
    # (substring of the class name), limit, offset. The batch's "classEvents" on that date, the
    # dates that have events, and its student counts (active, all). Answer: {"data": {"timings",
    # "selectedDates", "totalStudentCount", "totalStudentInBatch"}}.
    user = current_user(req)
    batch = find("batches", id=int_param(req.params[0], "batchId", required=True))
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Batch not found")
    events = [e for e in records("classEvents") if e.get("batchId") == batch["id"]]
    text = (req.query.get("search") or "").lower()
    mine = req.query.get("filter") == "1"
    day = [e for e in events if e.get("date") == req.query.get("date") and text in (e.get("className") or "").lower()
           and (not mine or e.get("tutorId") == user["id"])]
    members = [m for m in records("batchStudents") if m.get("batchCode") == batch.get("batchCode")]
    return {"data": {"timings": paginate(sorted(day, key=lambda e: e.get("startTime") or ""), req.query),
                     "selectedDates": sorted({e.get("date") for e in events if e.get("date")}),
                     "totalStudentCount": sum(1 for m in members if m.get("isActive", 1) and not m.get("left")),
                     "totalStudentInBatch": len(members)}}


# ---- native tests of course content (student/cms): instructions, start, evaluate, solutions ----

CMS_TOKENS = {}  # x-cms-access-token -> (user id, test id), issued with a native test's content item


def with_cms_token(item, user):
    """A content item as sent to `user`: a native test ("isTestNative" 1) carries the caller's
    token for that test's endpoints ("cmsAccessToken"), the same one on each listing."""
    if item.get("isTestNative") != 1:
        return item
    key = (user["id"], item.get("testId"))
    token = next((t for t, k in CMS_TOKENS.items() if k == key), None) or secrets.token_hex(16)
    CMS_TOKENS[token] = key
    return dict(item, cmsAccessToken=token)


def cms_test(req, test_id):
    """The native test `test_id` ("nativeTests") and the caller's id, from the x-cms-access-token
    header (401 when unknown; 404 when the token is for another test)."""
    user_id, token_test = CMS_TOKENS.get(req.headers.get("x-cms-access-token") or "", (None, None))
    if user_id is None:
        raise ApiError(401, "Invalid or missing test token")
    test = find("nativeTests", id=int_param(test_id, "testId", required=True))
    if test is None or test["id"] != token_test:
        raise ApiError(404, "Test not found")
    return test, user_id


def test_instructions(req):
    # Path: testId. Answer: {"data": {"name", "duration" (minutes), "totalQuestions", "instructions": [lines]}}.
    test, _ = cms_test(req, req.params[0])
    return {"data": {"name": test.get("name"), "duration": test.get("duration"),
                     "totalQuestions": len(test["questions"]), "instructions": test.get("instructions") or []}}


def test_start(req):
    # Body: testId. Begins a sitting of the caller ("studentTests"). Answer: {"data": {"studentTestId",
    # "questions": [{"id", "text", "options": [texts]}]}}, without the right options.
    test, user_id = cms_test(req, (req.body or {}).get("testId"))
    rows = records("studentTests")
    row = {"id": len(rows) + 1, "testId": test["id"], "studentId": user_id}
    rows.append(row)
    return {"data": {"studentTestId": row["id"],
                     "questions": [{k: q.get(k) for k in ("id", "text", "options")} for q in test["questions"]]}}


def student_test_of(test, user_id, student_test_id):
    """The caller's sitting `student_test_id` of `test` (404 else)."""
    row = find("studentTests", id=int_param(student_test_id, "studentTestId", required=True))
    if row is None or row["testId"] != test["id"] or row["studentId"] != user_id:
        raise ApiError(404, "Test sitting not found")
    return row


def test_evaluate(req):
    # Body: testId, studentTestId, answers [{"questionId", "option" (the chosen option's index)}].
    # Stores and scores the answers: a right option earns the question's "marks", a wrong one or
    # none earns nothing. Answer: {"data": {"score", "totalMarks", "correct", "wrong", "unanswered"}}.
    body = req.body or {}
    test, user_id = cms_test(req, body.get("testId"))
    row = student_test_of(test, user_id, body.get("studentTestId"))
    row["answers"] = {a.get("questionId"): a.get("option") for a in body.get("answers") or [] if a.get("option") is not None}
    questions = test["questions"]
    right = [q for q in questions if row["answers"].get(q["id"]) == q["answer"]]
    unanswered = sum(1 for q in questions if q["id"] not in row["answers"])
    return {"data": {"score": sum(q["marks"] for q in right), "totalMarks": sum(q["marks"] for q in questions),
                     "correct": len(right), "wrong": len(questions) - len(right) - unanswered, "unanswered": unanswered}}


def test_solutions(req):
    # Path: testId, studentTestId (a submitted sitting of the caller). Answer: {"data": {"questions":
    # [{"id", "text", "options", "answer" (the right option's index), "chosen" (the caller's, or null)}]}}.
    test, user_id = cms_test(req, req.params[0])
    row = student_test_of(test, user_id, req.params[1])
    if "answers" not in row:
        raise ApiError(400, "The test is not submitted yet")
    return {"data": {"questions": [dict({k: q.get(k) for k in ("id", "text", "options", "answer")},
                                        chosen=row["answers"].get(q["id"])) for q in test["questions"]]}}


# ---- grow: marketing posters and video templates; live-class global folders (misc2) --------

def poster_categories(req):
    # The poster categories of the caller's org ("posterCategories": {"id", "name", "orgId"}).
    # Answer: {"marketingFilterTags": [{"id", "name"}]}.
    user = current_user(req)
    return {"marketingFilterTags": [{"id": c["id"], "name": c.get("name")} for c in records("posterCategories")
                                    if c.get("orgId") == user.get("orgId")]}


def marketing_posters(req):
    # Query: categoryId (required), limit, offset. The posters of that category of the caller's
    # org ("posters"), in order. Answer: {"data": [{"id", "type", "url", "heading", ...}]}.
    user = current_user(req)
    category_id = int_param(req.query.get("categoryId"), "categoryId", required=True)
    orgs_categories = {c["id"] for c in records("posterCategories") if c.get("orgId") == user.get("orgId")}
    if category_id not in orgs_categories:
        raise ApiError(404, "Poster category not found")
    found = [{k: v for k, v in poster.items() if k not in ("categoryId", "exports")}
             for poster in records("posters") if poster.get("categoryId") == category_id]
    return {"data": paginate(found, req.query)}


def capture_template_export(req):
    # Body: {"posterId"}. Counts one export (download or share) of a poster of the caller's org.
    # Answer: {"message", "status"}.
    user = current_user(req)
    poster_id = int_param(req.body.get("posterId"), "posterId", required=True)
    poster = find("posters", id=poster_id)
    orgs_categories = {c["id"] for c in records("posterCategories") if c.get("orgId") == user.get("orgId")}
    if poster is None or poster.get("categoryId") not in orgs_categories:
        raise ApiError(404, "Poster not found")
    poster["exports"] = poster.get("exports", 0) + 1
    return {"message": "Export captured", "status": 200}


def video_template_categories(req):
    # The video template categories ("videoTemplateCategories": {"id", "name", "category"}), and
    # the caller's own video count ("marketingVideos" with its "userId").
    # Answer: {"videoFilters": {"templateCategories": [...], "emblem": {...}?, "userVideoCount"}}.
    user = current_user(req)
    count = sum(1 for v in records("marketingVideos") if v.get("userId") == user["id"])
    filters = {"templateCategories": [{k: c.get(k) for k in ("id", "name", "category")}
                                      for c in records("videoTemplateCategories")],
               "userVideoCount": count}
    if count:
        filters["emblem"] = {"header": "Your videos", "subHeader": f"{count} video{'s' if count > 1 else ''} made"}
    return {"videoFilters": filters}


def my_marketing_videos(req):
    # Query: limit, offset. The caller's own videos ("marketingVideos" with its "userId"), each
    # with its template's category. Answer: {"data": [{"videoId", "categoryType", "name", "videoUrl"}]}.
    user = current_user(req)
    templates = {t.get("templateId"): t for t in records("videoTemplates")}
    mine = [{"videoId": str(v["id"]), "categoryType": templates.get(v.get("templateId"), {}).get("category"),
             "name": v.get("name"), "videoUrl": v.get("videoUrl")}
            for v in records("marketingVideos") if v.get("userId") == user["id"]]
    return {"data": paginate(mine, req.query)}


def delete_marketing_video(req):
    # Path: the video's id. Deletes one of the caller's own videos (404 for another's or none).
    user = current_user(req)
    video = find("marketingVideos", id=int_param(req.params[0], "videoId", required=True))
    if video is None or video.get("userId") != user["id"]:
        raise ApiError(404, "Video not found")
    records("marketingVideos").remove(video)
    return {"message": "Video deleted", "status": 200}


def video_templates(req):
    # Query: type (a category's "category"), limit, offset. The templates of that category
    # ("videoTemplates": {"templateId", "name", "thumbnail", "videoUrl", "category"}).
    # Answer: {"status": "success", "videoTemplates": [...]}.
    current_user(req)
    kind = req.query.get("type")
    if not kind:
        raise ApiError(400, "type is required")
    found = [{k: v for k, v in t.items() if k not in ("id", "category")}
             for t in records("videoTemplates") if t.get("category") == kind]
    return {"status": "success", "videoTemplates": paginate(found, req.query)}


def live_global_folders(req):
    # Query: courseIds ("[1,2]", required), parentFolderId? (none or 0: the top level), search?
    # (case-insensitive substring of the name), limit, offset. The live-class folders
    # ("liveFolders": {"id", "courseId", "parentFolderId", "folderName"}) of those courses of the
    # caller's org. Answer: {"data": {"folderDetailsResult": [{"folderId", "folderName",
    # "hasSubFolders"}], "folderCount"}}, folderCount counting every match before paging.
    user = current_user(req)
    try:
        course_ids = [int(x) for x in json.loads(req.query.get("courseIds") or "")]
    except (ValueError, TypeError):
        raise ApiError(400, "courseIds must be a list of ids like [1,2]")
    org_courses = {c["id"] for c in records("courses") if c.get("orgId") == user.get("orgId")}
    parent = int_param(req.query.get("parentFolderId"), "parentFolderId") or None
    text = (req.query.get("search") or "").lower()
    folders = [f for f in records("liveFolders") if f.get("courseId") in course_ids and f.get("courseId") in org_courses]
    found = [f for f in folders if (f.get("parentFolderId") or None) == parent
             and text in (f.get("folderName") or "").lower()]
    rows = [{"folderId": f["id"], "folderName": f.get("folderName"),
             "hasSubFolders": 1 if any(g.get("parentFolderId") == f["id"] for g in folders) else 0}
            for f in found]
    return {"data": {"folderDetailsResult": paginate(rows, req.query), "folderCount": len(rows)}}


def users_settings_update(req):
    # Body: any of {email, sms, isGroupStudyEnabled} as 0/1. Stores them on the caller's
    # "settings". Answer: {"message", "status": 200, "data": <the caller's settings>}.
    user = current_user(req)
    settings = user.setdefault("settings", {})
    for key in ("email", "sms", "isGroupStudyEnabled"):
        if key in req.body:
            settings[key] = int_param(req.body.get(key), key)
    return {"message": "Settings updated", "status": 200, "data": dict(settings)}


def users_devices_delete(req):
    # Body: {deviceToken, isActive}. Takes that push token out of the caller's "devices".
    # Answer: {"message", "status": 200}.
    user = current_user(req)
    token = req.body.get("deviceToken")
    user["devices"] = [d for d in user.get("devices") or [] if d != token]
    return {"message": "Device removed", "status": 200}


def grades_stats(req):
    # The grade settings of the caller's org. Answer: {"grades": <org's "grades" object>}.
    user = current_user(req)
    org = find("orgs", id=user.get("orgId")) or {}
    return {"grades": org.get("grades") or {}}


def grades_update(req):
    # Body: the new grade settings object. Replaces the caller's org "grades".
    # Answer: {"message", "status": 200}.
    user = current_user(req)
    org = find("orgs", id=user.get("orgId"))
    if org is None:
        raise ApiError(404, "Organisation not found")
    org["grades"] = dict(req.body)
    return {"message": "Grades updated", "status": 200}


# ---- batch homework lists (divm) ------------------------------------------------------------

def homework_page(req, batch_id, student_id=None):
    """One page of the batch's homework: search? (topic), sortBy? ("createdAt" = newest first)."""
    user = current_user(req)
    batch = find("batches", id=batch_id)
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Batch not found")
    text = (req.query.get("search") or "").lower()
    rows = [dict(h) for h in records("homeworks") if h.get("batchId") == batch_id
            and text in (h.get("topic") or "").lower()]
    if req.query.get("sortBy") == "createdAt":
        rows.sort(key=lambda h: h.get("createdAt") or "", reverse=True)
    if student_id is not None:
        for h in rows:
            sub = find("homeworkSubmissions", homeworkId=h["id"], studentId=student_id)
            h["status"] = sub.get("status") if sub else "pending"
    return {"data": {"homework": paginate(rows, req.query)}}


def batch_tests_list(req):
    # Path: batchCode (of the caller's org). Query: studentId?, search? (name), offset?, limit?.
    # Answer: {"batchTests": {"tests": [{"id", "name", "batchTestId", "testDateType", "tutorName"
    # (the batch's tutor)}], "studentCount"}}; testDateType is 0 upcoming, 1 today, 2 completed (or no "date").
    batch = org_batch(current_user(req), req.params[0])
    tutor = find("users", id=batch.get("tutorId")) or {}
    text = (req.query.get("search") or "").lower()
    today = time.strftime("%Y-%m-%d")

    def date_type(t):
        d = (t.get("date") or "")[:10]
        return 0 if d > today else 1 if d == today else 2

    tests = [{"id": t["id"], "name": t.get("name"), "batchTestId": t["id"], "testDateType": date_type(t),
              "tutorName": tutor.get("name")}
             for t in records("batchTests") if t.get("batchCode") == batch.get("batchCode")
             and text in (t.get("name") or "").lower()]
    students = sum(1 for m in records("batchStudents") if m.get("batchCode") == batch.get("batchCode")
                   and not m.get("left") and m.get("isActive", 1) == 1)
    return {"batchTests": {"tests": paginate(tests, req.query), "studentCount": students}}


# ---- a batch's tests: the student's list, creating a practice or class test (testsbatch) ------

def student_batch_tests(req):
    # Path: batchCode (a batch the student is in). Query: studentId? (default the caller). Answer:
    # {"testsList": [{"id", "testName", "tutorName", "testType", "startTime", "endTime",
    # "scoredMarks" (null when absent), "maxMarks"}]}.
    user = current_user(req)
    student_id = int_param(req.query.get("studentId"), "studentId") or user["id"]
    batch = org_batch(user, req.params[0])
    if not any(m for m in records("batchStudents") if m.get("studentId") == student_id
               and m.get("batchCode") == batch.get("batchCode") and not m.get("left")):
        raise ApiError(403, "Not a student of this batch")
    tutor = find("users", id=batch.get("tutorId")) or {}
    return {"testsList": [{"id": t["id"], "testName": t.get("name"), "tutorName": tutor.get("name"),
                           "testType": t.get("testType", 1), "startTime": t.get("startTime"), "endTime": t.get("endTime"),
                           "scoredMarks": (t.get("marks") or {}).get(str(student_id)), "maxMarks": t.get("maxMarks", 0)}
                          for t in records("batchTests") if t.get("batchCode") == batch.get("batchCode")]}


def new_batch_test(user, batch_id, name, test_type, max_marks, **extra):
    batch = find("batches", id=int_param(batch_id, "batchId", required=True))
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Batch not found")
    if not (name or "").strip():
        raise ApiError(400, "name is required")
    rows = records("batchTests")
    test = {"id": max([r["id"] for r in rows] or [0]) + 1, "batchCode": batch["batchCode"], "name": name.strip(),
            "testType": test_type, "maxMarks": max_marks, "date": time.strftime("%Y-%m-%d"),
            "testUrl": f"https://tests.example/take/{max([r['id'] for r in rows] or [0]) + 1}", **extra}
    rows.append(test)
    return {"message": "Test created", "status": 200, "data": {"id": test["id"], "batchTestId": test["id"]}}


def practice_test_create(req):
    # Body: batchId, name, totalQuestions, correctMarks, incorrectMarks, totalMarks, attachments
    # ([{"url", "fileName"}]: 1 to 10, all PDFs or all images). A practice test (type 3).
    b = req.body or {}
    files = b.get("attachments") or []
    if not 1 <= len(files) <= 10:
        raise ApiError(400, "Add 1 to 10 files")
    kinds = {(f.get("fileName") or f.get("url") or "").lower().rsplit(".", 1)[-1] == "pdf" for f in files}
    if len(kinds) > 1:
        raise ApiError(400, "PDFs and images can't be mixed")
    questions = int_param(b.get("totalQuestions"), "totalQuestions", required=True)
    if questions <= 0:
        raise ApiError(400, "totalQuestions must be positive")
    return new_batch_test(current_user(req), b.get("batchId"), b.get("name"), 3, b.get("totalMarks"),
                          totalQuestions=questions, correctMarks=b.get("correctMarks"),
                          incorrectMarks=b.get("incorrectMarks"), attachments=files)


def class_test_create(req):
    # Body: batchId, name, maxMarks (> 0), sections? ([{"name", "maxMarks"}], adding up to maxMarks).
    # A class (offline) test (type 2).
    b = req.body or {}
    marks = float(b.get("maxMarks") or 0)
    sections = b.get("sections") or []
    if marks <= 0:
        raise ApiError(400, "maxMarks must be positive")
    if sections and sum(float(s.get("maxMarks") or 0) for s in sections) != marks:
        raise ApiError(400, "The sections' marks must add up to maxMarks")
    return new_batch_test(current_user(req), b.get("batchId"), b.get("name"), 2, marks, sections=sections)


def batch_homeworks(req):
    # Path: batchId. Query: search?, sortBy?, offset?, limit?. Answer: {"data": {"homework": [...]}}.
    return homework_page(req, int_param(req.params[0], "batchId", required=True))


def student_homeworks(req):
    # Path: batchId. Query: studentId (whose submission status each row carries), search?,
    # sortBy?, offset?, limit?. Answer: {"data": {"homework": [... with "status"]}}.
    return homework_page(req, int_param(req.params[0], "batchId", required=True),
                         int_param(req.query.get("studentId"), "studentId", required=True))


# ---- course store: a tab's course list (storelive) ------------------------------------------

def store_courses(req):
    # The caller's org's courses in one store tab: ?tabCategoryId= ("ALL", or a category named in
    # a course's "tabCategories"), ?search= (in the name, any case), ?categoryId= (comma-separated
    # course category ids), ?sortId= (1 price low to high, 2 high to low; else by id), paged with
    # ?offset=&limit=. Answer: {"data": {"courses": [{"id", "name", "price", "totalPayableAmount"
    # (hundredths), "isOwn", "isPurchased"}], "totalCount"}}, totalCount before paging.
    user = current_user(req)
    q = req.query
    tab = q.get("tabCategoryId") or "ALL"
    search = (q.get("search") or "").strip().lower()
    category_ids = {int_param(c, "categoryId") for c in (q.get("categoryId") or "").split(",") if c}
    sort_id = int_param(q.get("sortId"), "sortId")
    # ?filterId= (comma-separated): 1 free courses, 2 paid ones; a course of a top category also
    # matches that category's subcategories.
    filter_ids = {int_param(f, "filterId") for f in (q.get("filterId") or "").split(",") if f}
    parents = {c["id"]: c.get("parentId") for c in records("courseCategories")}
    courses = [c for c in records("courses") if c.get("orgId") == user.get("orgId")
               and (tab == "ALL" or tab in (c.get("tabCategories") or []))
               and search in (c.get("name") or "").lower()
               and (not category_ids or c.get("categoryId") in category_ids
                    or parents.get(c.get("categoryId")) in category_ids)
               and (not filter_ids or (1 if not c.get("price") else 2) in filter_ids)]
    if sort_id in (1, 2):
        courses.sort(key=lambda c: (c.get("price") or 0, c["id"]), reverse=sort_id == 2)
    elif sort_id == 3:
        courses.sort(key=lambda c: -c["id"])
    else:
        courses.sort(key=lambda c: c["id"])
    bought = {s["courseId"] for s in records("courseStudents") if s.get("studentId") == user["id"]}
    page = [{"id": c["id"], "name": c.get("name"), "price": c.get("price") or 0,
             "totalPayableAmount": (c.get("price") or 0) * 100,
             "isOwn": 1 if c.get("tutorId") == user["id"] else 0,
             "isPurchased": 1 if c["id"] in bought else 0}
            for c in paginate(courses, q)]
    return {"data": {"courses": page, "totalCount": len(courses)}}


# ---- batchvm: ending and removing a batch's live sessions, its study material, archiving ----

def org_live_session(user, session_id):
    """The live session ("liveSessions": {"id", "batchId", "name", "isEnded"}) of a batch of the
    caller's org; 404 when there is none."""
    session = find("liveSessions", id=session_id)
    batch = find("batches", id=session.get("batchId")) if session else None
    if session is None or batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Session not found")
    return session


def live_session_delete(req):
    # Path: sessionId. Body: {"isAgora"}. Ends the session and removes it.
    session = org_live_session(current_user(req), int(req.params[0]))
    records("liveSessions").remove(session)
    return {"message": "Session deleted", "status": 200}


def live_session_v3_end(req):
    # Body: {"sessionId", "entityName"?}. Marks the session ended.
    session = org_live_session(current_user(req), int_param(req.body.get("sessionId"), "sessionId", required=True))
    session["isEnded"] = 1
    return {"message": "Session ended", "status": 200}


def live_session_v3_delete(req):
    # Body: {"sessionId", "entityName"?}. Removes the session.
    session = org_live_session(current_user(req), int_param(req.body.get("sessionId"), "sessionId", required=True))
    records("liveSessions").remove(session)
    return {"message": "Session deleted", "status": 200}


# ---- livesess: the tutor's Zoom meeting link, the live course list ----

def zoom_profile(req):
    # Body: {"zoomUrl"}: the caller's Zoom meeting link, kept on the user.
    url = req.body.get("zoomUrl")
    if not isinstance(url, str) or not url.strip():
        raise ApiError(400, "zoomUrl is required")
    user = current_user(req)
    user["zoomUrl"] = url.strip()
    return {"message": "Zoom link saved: " + user["zoomUrl"], "status": 200}


def live_course_list(req):
    # Query: selectedCourses ("[1,2]"; "[]" or none: every course), sortOrder (1: by name, else
    # by id), search? (in the name, any case), limit, offset. The caller's org's courses.
    # Answer: {"courseListModel": {"liveCourseListModel": [{"id", "name"}], "totalCount"}},
    # totalCount before paging.
    user = current_user(req)
    try:
        selected = [int(x) for x in json.loads(req.query.get("selectedCourses") or "[]")]
    except (ValueError, TypeError):
        raise ApiError(400, "selectedCourses must be a list of ids like [1,2]")
    text = (req.query.get("search") or "").strip().lower()
    courses = [c for c in records("courses") if c.get("orgId") == user.get("orgId")
               and (not selected or c["id"] in selected) and text in (c.get("name") or "").lower()]
    if int_param(req.query.get("sortOrder"), "sortOrder") == 1:
        courses.sort(key=lambda c: ((c.get("name") or "").lower(), c["id"]))
    else:
        courses.sort(key=lambda c: c["id"])
    rows = [{"id": c["id"], "name": c.get("name")} for c in paginate(courses, req.query)]
    return {"courseListModel": {"liveCourseListModel": rows, "totalCount": len(courses)}}


def batch_study_material(req):
    # Path: batchCode. Body: {"batchStudyMaterialUrl"}: stored on the batch; "" removes it.
    batch = org_batch(current_user(req), req.params[0])
    url = req.body.get("batchStudyMaterialUrl")
    if not isinstance(url, str):
        raise ApiError(400, "batchStudyMaterialUrl is required")
    batch["batchStudyMaterialUrl"] = url
    return {"message": "Study material updated", "status": 200}


def batches_archive(req):
    # Body: {"batchCode", "isArchive" (0|1), "isForcefully"}. Sets the batch's isArchive.
    batch = org_batch(current_user(req), req.body.get("batchCode"))
    archive = int_param(req.body.get("isArchive"), "isArchive", required=True)
    if archive not in (0, 1):
        raise ApiError(400, "isArchive must be 0 or 1")
    batch["isArchive"] = archive
    return {"message": "Batch archived" if archive else "Batch restored", "status": 200}


# ---- livestream: a batch's or course's live classes and recordings ---------------------------

LIVE_ENTITY_COURSE, LIVE_ENTITY_BATCH = 1, 2


def live_entity(user, entity_type, entity_id):
    """The batch (type 2) or course (type 1) of the caller's org; 404 when there is none."""
    if entity_type == LIVE_ENTITY_BATCH:
        entity = find("batches", id=entity_id)
    elif entity_type == LIVE_ENTITY_COURSE:
        entity = find("courses", id=entity_id)
    else:
        raise ApiError(400, "type must be 1 (course) or 2 (batch)")
    if entity is None or entity.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Not found")
    return entity


def live_classes_listing(req):
    # Query: type, entityId, search?, limit, offset. One page of the entity's live recordings,
    # newest first, with the total, the batch's active students (a course's: those who have it) and
    # whether the caller may go live.
    user = current_user(req)
    entity_type = int_param(req.query.get("type"), "type", required=True)
    entity_id = int_param(req.query.get("entityId"), "entityId", required=True)
    entity = live_entity(user, entity_type, entity_id)
    search = (req.query.get("search") or "").strip().lower()
    items = [r for r in records("liveRecordings")
             if r.get("entityType") == entity_type and r.get("entityId") == entity_id
             and search in (r.get("name") or "").lower()]
    items.sort(key=lambda r: int(r.get("date") or 0), reverse=True)
    if entity_type == LIVE_ENTITY_BATCH:
        students = sum(1 for s in records("batchStudents")
                       if s.get("batchCode") == entity.get("batchCode") and s.get("isActive", 1) == 1)
    else:
        students = sum(1 for s in records("users") if s.get("type") == 1 and course_owned(entity, s))
    is_tutor = user.get("type") == 3
    return {"data": {"list": paginate(items, req.query), "totalCount": len(items),
                     "totalStudents": students, "canGoLive": 1 if is_tutor else 0}}


def live_class_info(req):
    # Query: sessionId, isAgora?. The details of one recording of the caller's org.
    user = current_user(req)
    rec = find("liveRecordings", id=int_param(req.query.get("sessionId"), "sessionId", required=True))
    if rec is None:
        raise ApiError(404, "Live class not found")
    live_entity(user, rec.get("entityType"), rec.get("entityId"))
    # duration is in milliseconds
    info = [{"title": "Duration", "value": f"{rec['duration'] // 60000} min"}] if rec.get("duration") else []
    return {"data": {"classTitle": rec.get("name"), "date": rec.get("date"), "liveInfo": info}}


def live_video_delete(req):
    # Path: id. Body: {"isAgora"}. A tutor of the recording's org removes it.
    user = current_user(req)
    if user.get("type") != 3:
        raise ApiError(403, "Only tutors can delete live classes")
    rec = find("liveRecordings", id=int(req.params[0]))
    if rec is None:
        raise ApiError(404, "Live class not found")
    live_entity(user, rec.get("entityType"), rec.get("entityId"))
    records("liveRecordings").remove(rec)
    return {"message": "Live class deleted", "status": 200}


def live_card(req):
    # Query: type?, entityId? (a batch, 2, or course, 1). Whether the caller's org has live credits
    # left: eligible, or the recharge offer and note. The link names the open live session of the
    # batch (of a course: of a batch teaching it), the one its students join (paramOne its id,
    # paramTwo its name); with none it names no room.
    user = current_user(req)
    org = find("orgs", id=user.get("orgId")) or {}
    credits = org.get("liveCredits", 0)
    link = {"screen": "LIVE_CLASS"}
    if req.query.get("entityId"):
        entity_type = int_param(req.query.get("type"), "type", required=True)
        entity = live_entity(user, entity_type, int_param(req.query.get("entityId"), "entityId", required=True))
        batch_ids = ({entity["id"]} if entity_type == LIVE_ENTITY_BATCH
                     else {b["id"] for b in records("batches") if b.get("courseId") == entity["id"]})
        session = next((s for s in records("liveSessions") if s.get("batchId") in batch_ids and not s.get("isEnded")), None)
        if session:
            link.update(paramOne=str(session["id"]), paramTwo=session.get("name"))
    card = {"isLiveClassEligible": 1 if credits > 0 else 0,
            "cta": {"text": "Go live", "deeplink": link}}
    if credits <= 0:
        card["eligibilityText"] = "Your institute has no live class credits left."
        card["showRechargeButton"] = 1
        card["creditsExhaustedMessage"] = {"message": "Live class credits are used up", "color": "#D32F2F"}
    return {"data": card}


def live_session_course_detail(req):
    # Path: sessionId. The course a live session's batch teaches (the batch's "courseId"), which the
    # class offers its students: {"data": {"course": {"details": {"name", "description",
    # "imageUrl"}}}}; 404 when the batch teaches none.
    session = org_live_session(current_user(req), int(req.params[0]))
    batch = find("batches", id=session.get("batchId")) or {}
    course = find("courses", id=batch.get("courseId")) if batch.get("courseId") else None
    if course is None:
        raise ApiError(404, "This class offers no course")
    return {"data": {"course": {"details": {k: course.get(k) for k in ("name", "description", "imageUrl")}}}}


# ---- chat contacts (chatsmall) --------------------------------------------------------------

def conversation_contacts(req):
    # The other users of the caller's org, by name: the people the caller can start a chat with;
    # then the groups and broadcasts the caller takes part in, by name, each with its "conversationId".
    user = current_user(req)
    others = [u for u in records("users") if u.get("orgId") == user.get("orgId") and u["id"] != user["id"]]
    others.sort(key=lambda u: (u.get("name") or "").lower())
    groups = [c for c in records("conversations") if c.get("type") in (2, 3)
              and any(p["userId"] == user["id"] for p in c["participants"])]
    groups.sort(key=lambda c: (c.get("name") or "").lower())
    return {"data": [{"id": u["id"], "name": u.get("name")} for u in others]
            + [{"id": 0, "name": c.get("name"), "conversationId": str(c["id"])} for c in groups]}


# ---- chat recipient picker: users (chatp) ---------------------------------------------------

def bracketed_id_set(value, name):
    """Ids sent as "[1,2]" (the app's form) or "1,2"; None when absent."""
    if value in (None, ""):
        return None
    return {int_param(v.strip(), name, required=True) for v in value.strip("[]").split(",") if v.strip()}


def chat_users(req):
    # Query: search?, batchId? / courseId? / userType? ("[1,2]"), limit?, offset?. The users of the
    # caller's org other than the caller, by name, narrowed to students of the batches or courses,
    # to the user types (1 student, 2 parent, 3 faculty) and to names containing search.
    # Answer: {"data": {"users": [{userId, name, subName, userType}], "offset": next offset,
    #          "totalCount", "recipientAllowed"}}.
    user = current_user(req)
    q = req.query
    text = (q.get("search") or "").lower()
    types = bracketed_id_set(q.get("userType"), "userType")
    batch_ids = bracketed_id_set(q.get("batchId"), "batchId")
    course_ids = bracketed_id_set(q.get("courseId"), "courseId")
    in_batches = None
    if batch_ids is not None:
        codes = {b.get("batchCode") for b in records("batches") if b["id"] in batch_ids}
        in_batches = {s["studentId"] for s in records("batchStudents") if s.get("batchCode") in codes}
    in_courses = None
    if course_ids is not None:
        in_courses = {s["studentId"] for s in records("courseStudents") if s.get("courseId") in course_ids}
    found = [u for u in records("users") if u.get("orgId") == user.get("orgId") and u["id"] != user["id"]
             and (types is None or u.get("type") in types)
             and (in_batches is None or u["id"] in in_batches)
             and (in_courses is None or u["id"] in in_courses)
             and text in (u.get("name") or "").lower()]
    found.sort(key=lambda u: (u.get("name") or "").lower())
    page = paginate(found, q)
    offset = (int_param(q.get("offset"), "offset") or 0) + len(page)
    rows = [{"userId": u["id"], "name": u.get("name"), "subName": u.get("email"), "userType": u.get("type")}
            for u in page]
    return {"data": {"users": rows, "offset": offset, "totalCount": len(found), "recipientAllowed": len(found)}}


# ---- chat recipient picker: batch and course filters (Misc5) --------------------------------

def chat_filters(req):
    # Query: type? ("1" batches, "2" courses, absent both), search? (case-insensitive substring of
    # the name), limit?, offset?. The batches and courses of the caller's org, by name.
    # Answer: {"data": {"batchData": {"batchesList": [{id, name}]},
    #          "courseData": {"coursesList": [{id, name}]}}}.
    user = current_user(req)
    kind = req.query.get("type")
    if kind not in (None, "", "1", "2"):
        raise ApiError(400, "type must be 1 or 2")
    text = (req.query.get("search") or "").lower()

    def listed(collection, wanted):
        if not wanted:
            return []
        found = [r for r in records(collection) if r.get("orgId") == user.get("orgId")
                 and text in (r.get("name") or "").lower()]
        found.sort(key=lambda r: (r.get("name") or "").lower())
        return [{"id": r["id"], "name": r.get("name")} for r in paginate(found, req.query)]

    return {"data": {"batchData": {"batchesList": listed("batches", kind != "2")},
                     "courseData": {"coursesList": listed("courses", kind != "1")}}}


# ---- chat conversations, messages and participants (chat and grow) ---------------------------
# "conversations": {"id", "orgId", "type" (1 one-to-one, 2 group, 3 broadcast), "name",
# "participants": [{"userId", "isAdmin", "canReply"}]}; "chatMessages": {"id", "conversationId",
# "userId", "message", "createdAt", "isDeleted"?}.

def conversation_of(req, user, key="_conversationId", admin=False):
    """The conversation the caller takes part in (404 otherwise; 403 when admin is needed)."""
    value = req.body.get(key) if req.command == "POST" else req.query.get(key)
    conv = find("conversations", id=int_param(value, key, required=True))
    me = next((p for p in conv["participants"] if p["userId"] == user["id"]), None) if conv else None
    if me is None:
        raise ApiError(404, "Conversation not found")
    if admin and not me.get("isAdmin"):
        raise ApiError(403, "Only an admin of the conversation can do this")
    return conv, me


def new_conversation(user, kind, name, user_ids):
    convs = records("conversations")
    conv = {"id": max((c["id"] for c in convs), default=0) + 1, "orgId": user.get("orgId"), "type": kind, "name": name,
            "participants": [{"userId": user["id"], "isAdmin": 1, "canReply": 1}]
            + [{"userId": i, "isAdmin": 0, "canReply": 0 if kind == 3 else 1} for i in user_ids]}
    convs.append(conv)
    return conv


def org_user_ids(user, ids):
    """The ids, each a user of the caller's org other than the caller (400 otherwise)."""
    known = {u["id"] for u in records("users") if u.get("orgId") == user.get("orgId") and u["id"] != user["id"]}
    ids = [int_param(i, "participant", required=True) for i in ids or []]
    if not ids or any(i not in known for i in ids):
        raise ApiError(400, "Participants must be users of the organisation")
    return ids


def check_conversation(req):
    # Query: participantUserId. The caller's one-to-one conversation with that user of the org,
    # started now when there is none. Answer: {"conversationDetail": {"conversationId"}}.
    user = current_user(req)
    other = org_user_ids(user, [req.query.get("participantUserId")])[0]
    conv = next((c for c in records("conversations") if c.get("type") == 1
                 and {p["userId"] for p in c["participants"]} == {user["id"], other}), None)
    conv = conv or new_conversation(user, 1, None, [other])
    return {"conversationDetail": {"conversationId": str(conv["id"])}}


def add_conversation(req):
    # Body: {"conversationType" (2 group, 3 broadcast), "conversationName", "participantList",
    # "conversationSource"?}. The caller is its admin. Answer: {"conversationDetail": {"conversationId"}}.
    user = current_user(req)
    kind = int_param(req.body.get("conversationType"), "conversationType", required=True)
    name = (req.body.get("conversationName") or "").strip()
    if kind not in (2, 3) or not name:
        raise ApiError(400, "A group or broadcast needs a type and a name")
    conv = new_conversation(user, kind, name, org_user_ids(user, req.body.get("participantList")))
    if req.body.get("conversationSource") is not None:
        conv["source"] = req.body["conversationSource"]
    return {"conversationDetail": {"conversationId": str(conv["id"])}}


def conversation_messages(req):
    # Query: _conversationId, _lastMessageId?. The conversation's messages that are not deleted,
    # oldest first, after _lastMessageId when given. Answer: {"data": [{"_messageId", "userId",
    # "name", "message", "createdAt"}]}.
    user = current_user(req)
    conv, _ = conversation_of(req, user)
    names = {u["id"]: u.get("name") for u in records("users")}
    found = [m for m in records("chatMessages") if m["conversationId"] == conv["id"] and not m.get("isDeleted")]
    last = int_param(req.query.get("_lastMessageId"), "_lastMessageId")
    if last is not None:
        found = [m for m in found if m["id"] > last]
    return {"data": [{"_messageId": str(m["id"]), "userId": m["userId"], "name": names.get(m["userId"]),
                      "message": m.get("message"), "createdAt": m.get("createdAt")} for m in found]}


def update_chat_message(req):
    # Body: {"_conversationId", "message"} sends a message (403 when the caller's replies are
    # off); {"_conversationId", "_messageId", "isDeleted": 1} deletes one of the caller's own.
    user = current_user(req)
    conv, me = conversation_of(req, user)
    msgs = records("chatMessages")
    if req.body.get("_messageId") is not None:
        msg = find("chatMessages", id=int_param(req.body["_messageId"], "_messageId", required=True),
                   conversationId=conv["id"])
        if msg is None or msg.get("isDeleted"):
            raise ApiError(404, "Message not found")
        if msg["userId"] != user["id"]:
            raise ApiError(403, "Only your own messages can be deleted")
        msg["isDeleted"] = int_param(req.body.get("isDeleted"), "isDeleted", required=True)
        return {"message": "Message deleted", "status": 200}
    text = (req.body.get("message") or "").strip()
    if not text:
        raise ApiError(400, "message is required")
    if not me.get("canReply"):
        raise ApiError(403, "Replies are turned off for you in this conversation")
    msgs.append({"id": max((m["id"] for m in msgs), default=0) + 1, "conversationId": conv["id"], "userId": user["id"],
                 "message": text, "createdAt": time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime())})
    return {"message": "Message sent", "status": 200}


def chat_participants(req):
    # Query: _conversationId, search?, limit, offset. The conversation's participants by name.
    # Answer: {"data": {"participantList": [{"userId", "name", "userType", "permissions":
    # {"isAdmin", "canReply"}}]}}.
    user = current_user(req)
    conv, _ = conversation_of(req, user)
    users = {u["id"]: u for u in records("users")}
    text = (req.query.get("search") or "").lower()
    rows = [{"userId": p["userId"], "name": users[p["userId"]].get("name"), "userType": users[p["userId"]].get("type"),
             "permissions": {"isAdmin": p.get("isAdmin", 0), "canReply": p.get("canReply", 1)}}
            for p in conv["participants"] if text in (users[p["userId"]].get("name") or "").lower()]
    rows.sort(key=lambda r: (r["name"] or "").lower())
    return {"data": {"participantList": paginate(rows, req.query)}}


def update_chat_participants(req):
    # Body: {"_conversationId", "participantIdList", "action"}: action 0 removes those
    # participants, any other adds them. Admins only.
    user = current_user(req)
    conv, _ = conversation_of(req, user, admin=True)
    ids = org_user_ids(user, req.body.get("participantIdList"))
    present = {p["userId"] for p in conv["participants"]}
    if int_param(req.body.get("action"), "action") == 0:
        conv["participants"] = [p for p in conv["participants"] if p["userId"] not in ids]
    else:
        conv["participants"] += [{"userId": i, "isAdmin": 0, "canReply": 0 if conv["type"] == 3 else 1}
                                 for i in ids if i not in present]
    return {"message": "Participants updated", "status": 200}


def update_conversation(req):
    # Body: {"_conversationId", "conversationName"}. Renames a group or broadcast. Admins only.
    user = current_user(req)
    conv, _ = conversation_of(req, user, admin=True)
    name = (req.body.get("conversationName") or "").strip()
    if not name:
        raise ApiError(400, "conversationName is required")
    conv["name"] = name
    return {"message": "Conversation renamed", "status": 200}


def update_chat_permissions(req):
    # Body: {"_conversationId", "participantId", "canReply"}. Turns a participant's replies on
    # (1) or off (0). Admins only.
    user = current_user(req)
    conv, _ = conversation_of(req, user, admin=True)
    pid = int_param(req.body.get("participantId"), "participantId", required=True)
    target = next((p for p in conv["participants"] if p["userId"] == pid), None)
    if target is None:
        raise ApiError(404, "Participant not found")
    target["canReply"] = 0 if int_param(req.body.get("canReply"), "canReply", required=True) == 0 else 1
    return {"message": "Reply permission updated", "status": 200}


def chat_report_meta(req):
    # What the report sheet shows: the data file's "chatReportMeta" heading and description, and
    # the reasons ("chatReportReasons": {"id", "name"}).
    # Answer: {"data": {"headerText", "headerDescription", "options": [{"id", "name"}]}}.
    current_user(req)
    meta = SETTINGS.get("chatReportMeta") or {}
    return {"data": {"headerText": meta.get("headerText"), "headerDescription": meta.get("headerDescription"),
                     "options": [{"id": r["id"], "name": r.get("name")} for r in records("chatReportReasons")]}}


def report_conversation(req):
    # Body: {"_conversationId", "reportIds", "remarks"?}. Records the caller's report of a
    # conversation they take part in ("chatReports"); at least one known reason is needed.
    user = current_user(req)
    conv, _ = conversation_of(req, user)
    known = {r["id"] for r in records("chatReportReasons")}
    ids = [int_param(i, "reportIds", required=True) for i in req.body.get("reportIds") or []]
    if not ids or any(i not in known for i in ids):
        raise ApiError(400, "Pick at least one reason")
    reports = records("chatReports")
    reports.append({"id": max((r["id"] for r in reports), default=0) + 1, "conversationId": conv["id"],
                    "userId": user["id"], "reportIds": ids, "remarks": req.body.get("remarks")})
    return {"message": "Thank you, the conversation is reported", "status": 200}


def org_categories(req):
    # Query: pcIds ("[1, 2]"; "[]" or none for the top level). The caller's org's categories
    # ("orgCategories": {"id", "orgId", "parentId", "name"}) under those parents, each with
    # hasSubCategory 1 when it has children, and the data file's "orgCategoryHeadings" for the
    # level. Answer: {"categoryResponse": {"categories": [...], "heading", "subHeading"}}.
    user = current_user(req)
    parents = bracketed_id_set(req.query.get("pcIds"), "pcIds") or {None}
    cats = [c for c in records("orgCategories") if c.get("orgId") == user.get("orgId")]
    found = [{"id": c["id"], "name": c.get("name"),
              "hasSubCategory": 1 if any(d.get("parentId") == c["id"] for d in cats) else 0}
             for c in cats if c.get("parentId") in parents]
    level = (SETTINGS.get("orgCategoryHeadings") or {}).get("top" if parents == {None} else "sub") or {}
    return {"categoryResponse": {"categories": found, "heading": level.get("heading"), "subHeading": level.get("subHeading")}}


def map_org_categories(req):
    # Body: {"categoryIds": [...]}: the categories (without children) of the caller's org that the
    # caller's question is about; kept as the caller's "userCategories". Answer: {"message",
    # "categoryResponse": {"deeplink": the help chat}}.
    user = current_user(req)
    cats = {c["id"]: c for c in records("orgCategories") if c.get("orgId") == user.get("orgId")}
    ids = [int_param(i, "categoryIds", required=True) for i in req.body.get("categoryIds") or []]
    if not ids or any(i not in cats or any(c.get("parentId") == i for c in cats.values()) for i in ids):
        raise ApiError(400, "Pick at least one category without sub-categories")
    rows = records("userCategories")
    rows.append({"id": max((r["id"] for r in rows), default=0) + 1, "userId": user["id"], "categoryIds": ids})
    return {"message": "Thanks, we will help you with " + ", ".join(cats[i]["name"] for i in ids),
            "categoryResponse": {"deeplink": {"screen": "SCREEN_HELP_CHAT"}}}


# ---- customer feedback: the home's chained questions (chat) ---------------------------------
# "customerFeedbackQuestions": {"id", "orgId", "userType"?, "question", "subHeading",
# "isMultiselect", "options": [{"name", "childQuestionId"?, "responseText"?, "deeplinkModel"?}]};
# a question no option leads to starts the feedback. Answers are kept as "customerFeedbackAnswers".

def feedback_question(req):
    # Path: childQuestionId, or empty for the first question the caller has not answered yet (a
    # starting question of the caller's org, for their user type where it names one).
    # Answer: {"data": the question, or null when there is none}.
    user = current_user(req)
    org_qs = [q for q in records("customerFeedbackQuestions") if q.get("orgId") == user.get("orgId")]
    qid = int_param(req.params[0], "childQuestionId")
    if qid is not None:
        found = next((q for q in org_qs if q["id"] == qid), None)
        if found is None:
            raise ApiError(404, "Question not found")
        return {"data": found}
    children = {o.get("childQuestionId") for q in org_qs for o in q.get("options") or []}
    answered = {a["questionId"] for a in records("customerFeedbackAnswers") if a["userId"] == user["id"]}
    return {"data": next((q for q in org_qs if q["id"] not in children and q["id"] not in answered
                          and q.get("userType") in (None, user.get("type"))), None)}


def feedback_answer(req):
    # Body: {"questionId", "answers": [option names]}: one or more (one, unless the question is
    # multi-select) of the question's options. Answer: {"message", "status"}.
    user = current_user(req)
    question = find("customerFeedbackQuestions", id=int_param(req.body.get("questionId"), "questionId", required=True),
                    orgId=user.get("orgId"))
    if question is None:
        raise ApiError(404, "Question not found")
    names = {o.get("name") for o in question.get("options") or []}
    answers = req.body.get("answers") or []
    if not answers or any(a not in names for a in answers) or (len(answers) > 1 and not question.get("isMultiselect")):
        raise ApiError(400, "Pick one of the question's options")
    rows = records("customerFeedbackAnswers")
    rows.append({"id": max((r["id"] for r in rows), default=0) + 1, "userId": user["id"],
                 "questionId": question["id"], "answers": answers})
    return {"message": "Thanks for your feedback", "status": 200}


# ---- course store: the options of a store filter (Misc5) ------------------------------------

def course_filter_options(req):
    # Query: typeId? (one filter's options; absent, every filter's), search? (case-insensitive
    # substring of the name), offset?, limit?. The store filter options of the caller's org, by
    # name. Answer: {"data": {"list": [{id, name}]}}.
    user = current_user(req)
    type_id = int_param(req.query.get("typeId"), "typeId")
    text = (req.query.get("search") or "").lower()
    found = [o for o in records("courseFilterOptions") if o.get("orgId") == user.get("orgId")
             and (type_id is None or o.get("typeId") == type_id)
             and text in (o.get("name") or "").lower()]
    found.sort(key=lambda o: (o.get("name") or "").lower())
    return {"data": {"list": [{"id": o["id"], "name": o.get("name")} for o in paginate(found, req.query)]}}


# ---- enquiry: an enquiry's follow-up activities and its deletion (enquiry) ------------------

def org_enquiry(req, enquiry_id):
    # Query: tutorId? (a caretaker's enquiries). The enquiry of the calling tutor's org, and of
    # tutorId where one is given; 403 for a caller who is not a tutor, 404 for any other enquiry.
    user = current_user(req)
    if user.get("type") != 3:
        raise ApiError(403, "Only tutors can manage enquiries")
    tutor_id = int_param(req.query.get("tutorId"), "tutorId")
    enquiry = find("enquiries", id=int_param(enquiry_id, "enquiryId", required=True))
    if enquiry is None or enquiry.get("orgId") != user.get("orgId") or \
            (tutor_id is not None and enquiry.get("tutorId") != tutor_id):
        raise ApiError(404, "Enquiry not found")
    return enquiry


def enquiry_activities(req):
    # Path: enquiryId. Query: status?, tutorId?. Answer: {"data": [{id, type, time, status}]},
    # soonest first.
    enquiry = org_enquiry(req, req.params[0])
    status = req.query.get("status")
    found = [a for a in records("enquiryActivities") if a.get("enquiryId") == enquiry["id"]
             and (not status or a.get("status") == status)]
    return {"data": [{k: a.get(k) for k in ("id", "type", "time", "status")}
                     for a in sorted(found, key=lambda a: a.get("time") or "")]}


def enquiry_activity_add(req):
    # Path: enquiryId. Query: tutorId?. Body: {"type", "time": "yyyy-MM-dd HH:mm:ss"}. Adds a
    # follow-up activity with status "created". 400 without a type or with an unreadable time.
    enquiry = org_enquiry(req, req.params[0])
    kind, when = (req.body.get("type") or "").strip(), req.body.get("time") or ""
    if not kind:
        raise ApiError(400, "type is required")
    try:
        time.strptime(when, "%Y-%m-%d %H:%M:%S")
    except ValueError:
        raise ApiError(400, "time must be yyyy-MM-dd HH:mm:ss")
    acts = records("enquiryActivities")
    acts.append({"id": max((a["id"] for a in acts), default=0) + 1, "enquiryId": enquiry["id"],
                 "type": kind, "time": when, "status": "created"})
    return {"message": "Activity added", "status": 200}


def enquiry_delete(req):
    # Path: enquiryId. Query: tutorId?. Removes the enquiry and its activities.
    enquiry = org_enquiry(req, req.params[0])
    records("enquiries").remove(enquiry)
    DB["enquiryActivities"] = [a for a in records("enquiryActivities") if a.get("enquiryId") != enquiry["id"]]
    return {"message": "Enquiry deleted", "status": 200}


def enquiry_status_update(req):
    # Path: enquiryId. Query: tutorId?. Body: {"status"}: one of the org's enquiry statuses
    # (400 otherwise). Sets the enquiry's status.
    enquiry = org_enquiry(req, req.params[0])
    status = req.body.get("status")
    if status not in [s.get("value") for s in records("enquiryStatuses")]:
        raise ApiError(400, "Unknown status")
    enquiry["status"] = status
    return {"message": "Status updated", "status": 200}


def enquiry_activity_update(req):
    # Path: enquiryId, activityId. Query: tutorId?. Body: {"status"} ("done" marks it done).
    # 404 for an activity that is not the enquiry's.
    enquiry = org_enquiry(req, req.params[0])
    activity = find("enquiryActivities", id=int(req.params[1]), enquiryId=enquiry["id"])
    if activity is None:
        raise ApiError(404, "Activity not found")
    if not req.body.get("status"):
        raise ApiError(400, "status is required")
    activity["status"] = req.body["status"]
    return {"message": "Activity updated", "status": 200}


ENQUIRY_FOLLOW_UPS = [{"name": "Overdue", "value": "overdue"}, {"name": "Today", "value": "today"},
                      {"name": "Upcoming", "value": "upcoming"}]


def enquiry_list(req):
    # Query: tutorId?, search? (name or mobile), status? and source? (comma lists), subject?,
    # startDate?/endDate? (yyyy-MM-dd, on createdAt), followUpType? (overdue, today, upcoming: a
    # follow-up still "created" due then), limit?, offset?. The org's enquiries, newest first.
    # Answer: {"data": {"enquiries", "totalCount" (before paging), "statuses", "followUps"}}.
    user = current_user(req)
    if user.get("type") != 3:
        raise ApiError(403, "Only tutors can manage enquiries")
    q = req.query
    tutor_id = int_param(q.get("tutorId"), "tutorId")
    text = (q.get("search") or "").strip().lower()
    statuses = [v for v in (q.get("status") or "").split(",") if v]
    sources = [v for v in (q.get("source") or "").split(",") if v]
    today = time.strftime("%Y-%m-%d")

    def due(e, kind):
        for a in records("enquiryActivities"):
            if a.get("enquiryId") != e["id"] or a.get("status") != "created":
                continue
            day = (a.get("time") or "")[:10]
            if (kind == "today" and day == today) or (kind == "upcoming" and day > today) or \
                    (kind == "overdue" and day < today):
                return True
        return False

    found = [e for e in records("enquiries") if e.get("orgId") == user.get("orgId")
             and (tutor_id is None or e.get("tutorId") == tutor_id)
             and (not text or text in (e.get("name") or "").lower() or text in (e.get("mobile") or ""))
             and (not statuses or e.get("status") in statuses)
             and (not sources or e.get("source") in sources)
             and (not q.get("subject") or e.get("subject") == q.get("subject"))
             and (not q.get("startDate") or (e.get("createdAt") or "")[:10] >= q["startDate"])
             and (not q.get("endDate") or (e.get("createdAt") or "")[:10] <= q["endDate"])
             and (not q.get("followUpType") or due(e, q["followUpType"]))]
    found.sort(key=lambda e: e.get("createdAt") or "", reverse=True)
    return {"data": {"enquiries": paginate(found, q), "totalCount": len(found),
                     "statuses": [{k: st.get(k) for k in ("name", "value", "colorCode")} for st in records("enquiryStatuses")],
                     "followUps": ENQUIRY_FOLLOW_UPS}}


def enquiry_field_values(field):
    # The distinct values of the org's enquiries' `field`, as {"data": [{id, name}]}.
    def handler(req):
        user = current_user(req)
        names = sorted({e.get(field) for e in records("enquiries")
                        if e.get("orgId") == user.get("orgId") and e.get(field)})
        return {"data": [{"id": i + 1, "name": n} for i, n in enumerate(names)]}
    return handler


def enquiry_caretaker_tutors(req):
    # The tutors of the caller's org. Answer: {"data": [{id, name}]}.
    user = current_user(req)
    return {"data": [{"id": u["id"], "name": u.get("name")} for u in records("users")
                     if u.get("orgId") == user.get("orgId") and u.get("type") == 3]}


def changemakers(req):
    # Query: limit, offset. The counsellors of the caller's org. Answer: {"data": [{id, name,
    # about, mobile}]}.
    user = current_user(req)
    found = [c for c in records("changemakers") if c.get("orgId") == user.get("orgId")]
    return {"data": [{k: c.get(k) for k in ("id", "name", "about", "mobile")} for c in paginate(found, req.query)]}


# ---- Attend: a tutor adds or edits a student's parent; a class's attendance sheet marked -------

def add_student_parent(req):
    # Path: studentId (a student of the caller's org; the caller a tutor). Body: {"name", "mobile"
    # (10 digits), "email"?, "parentId"?}. With parentId, edits that parent of the student (a
    # signed-up parent keeps the number they sign in with); without, links the org's parent with
    # that number, or a new one not signed up yet. Answer: {"message", "status": 200}.
    user = current_user(req)
    student = find("users", id=int_param(req.params[0], "studentId", required=True), type=1)
    if user.get("type") != 3 or student is None or student.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Student not found")
    sid = student["id"]
    name = (req.body.get("name") or "").strip()
    mobile = str(req.body.get("mobile") or "").strip()
    email = (req.body.get("email") or "").strip() or None
    if not name:
        raise ApiError(400, "name is required")
    if not re.fullmatch(r"\d{10}", mobile):
        raise ApiError(400, "mobile must be 10 digits")
    holder = next((u for u in records("users") if u.get("orgId") == user.get("orgId") and u.get("mobile") == mobile), None)
    parent_id = int_param(req.body.get("parentId"), "parentId")
    if parent_id is not None:
        parent = find("users", id=parent_id, type=2)
        if parent is None or sid not in (parent.get("studentIds") or []):
            raise ApiError(404, "Parent not found for this student")
        if mobile != parent.get("mobile"):
            if parent.get("signedUp", 1):
                raise ApiError(400, "A signed-up parent's mobile number can't be changed")
            if holder is not None:
                raise ApiError(409, "This mobile number belongs to another user")
        parent.update({"name": name, "mobile": mobile, "email": email})
        return {"message": f"Updated {name}", "status": 200}
    if holder is not None and holder.get("type") != 2:
        raise ApiError(409, "This mobile number belongs to another user")
    if holder is not None and sid in (holder.get("studentIds") or []):
        raise ApiError(409, f"{holder.get('name')} is already a parent of this student")
    if holder is None:
        rows = records("users")
        holder = {"id": max([r["id"] for r in rows] or [0]) + 1, "name": name, "type": 2, "orgId": user.get("orgId"),
                  "mobile": mobile, "email": email, "signedUp": 0, "studentIds": []}
        rows.append(holder)
    holder["studentIds"] = (holder.get("studentIds") or []) + [sid]
    return {"message": f"Added {holder.get('name')} as a parent", "status": 200}


def sheet_batch(req):
    """The batch of the path (of the caller's org, the caller a tutor); 404 else."""
    user = current_user(req)
    batch = class_batch(user, req.params[0])
    if user.get("type") != 3:
        raise ApiError(404, "Batch not found")
    return batch


def sheet_rows(batch, date, class_id):
    """The saved marks of a batch's class (or of the day, class None) on date yyyy-MM-dd."""
    if not date or not re.fullmatch(r"\d{4}-\d{2}-\d{2}", date):
        raise ApiError(400, "attDate must be yyyy-MM-dd")
    if class_id is not None and find("classEvents", id=class_id, batchId=batch["id"]) is None:
        raise ApiError(404, "Class not found")
    return [a for a in records("studentAttendances") if a.get("batchId") == batch["id"]
            and (a.get("date") or "")[:10] == date and a.get("classId") == class_id]


def batch_members(batch):
    return [m for m in records("batchStudents") if m.get("batchCode") == batch.get("batchCode")
            and not m.get("left") and m.get("isActive", 1)]


def attendance_sheet(req):
    # Path: batchId. Query: attDate (yyyy-MM-dd), classId? (a class event of the batch; none: the
    # day), isOneTimeClass?. The batch's current students by name, each with the mark saved for
    # that class ("status" 1 present, 0 absent, null not marked). Answer: {"data": {"isMarked",
    # "attendance": [{"studentId", "name", "status"}]}}.
    batch = sheet_batch(req)
    rows = sheet_rows(batch, req.query.get("attDate"), int_param(req.query.get("classId"), "classId"))
    marks = {a["studentId"]: a.get("status") for a in rows}
    students = [(find("users", id=m["studentId"]) or {}) for m in batch_members(batch)]
    sheet = sorted(({"studentId": s["id"], "name": s.get("name"), "status": marks.get(s["id"])} for s in students if s),
                   key=lambda r: (r["name"] or "").lower())
    return {"data": {"isMarked": 1 if rows else 0, "attendance": sheet}}


def save_attendance(req):
    # Path: batchId. Body: {"attDate", "classId"?, "isOneTimeClass"?, "attendance": [{"studentId",
    # "status" (0|1)}]} of the batch's students. POST marks a sheet not marked yet (409 else);
    # PATCH changes a marked one (404 else). Each student's classes and classes attended in the
    # batch follow. Answer: {"message", "status": 200}.
    batch = sheet_batch(req)
    date = req.body.get("attDate")
    class_id = int_param(req.body.get("classId"), "classId")
    rows = sheet_rows(batch, date, class_id)
    if req.command == "POST" and rows:
        raise ApiError(409, "Attendance is already marked for this class")
    if req.command == "PATCH" and not rows:
        raise ApiError(404, "Attendance is not marked for this class yet")
    members = {m["studentId"]: m for m in batch_members(batch)}
    marks = {}
    for item in req.body.get("attendance") or []:
        sid = int_param(item.get("studentId"), "studentId", required=True)
        status = int_param(item.get("status"), "status", required=True)
        if sid not in members:
            raise ApiError(400, f"Student {sid} is not in this batch")
        if status not in (0, 1):
            raise ApiError(400, "status must be 0 or 1")
        marks[sid] = status
    if not marks:
        raise ApiError(400, "attendance is required")
    saved = records("studentAttendances")
    for sid, status in marks.items():
        member, row = members[sid], next((a for a in rows if a.get("studentId") == sid), None)
        if row is None:
            row = {"id": max([r["id"] for r in saved] or [0]) + 1, "batchId": batch["id"], "studentId": sid,
                   "date": f"{date}T00:00:00.000Z", "classId": class_id,
                   "isOneTimeClass": int_param(req.body.get("isOneTimeClass"), "isOneTimeClass"),
                   "status": 0, "feedback": None, "rating": None}
            saved.append(row)
            member["totalClasses"] = (member.get("totalClasses") or 0) + 1
        member["attendance"] = (member.get("attendance") or 0) + status - (row.get("status") or 0)
        row["status"] = status
    present = sum(marks.values())
    return {"message": f"Attendance saved: {present} present, {len(marks) - present} absent", "status": 200}


# ---- batchrest: a student's attendance in a batch by month, and feedback on one class ---------

def attendance_month(req):
    # Path: batchId (of the caller's org). Query: studentId, month? (1-12), year?, offset?, limit?.
    # Answer: {"data": {"studentAttendances": [{"attendanceId", "date", "status", "feedback",
    # "rating"}], "present", "absent"}}, oldest first; present/absent count the whole month.
    user = current_user(req)
    batch_id = int_param(req.params[0], "batchId", required=True)
    batch = find("batches", id=batch_id)
    if batch is None or batch.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Batch not found")
    student_id = int_param(req.query.get("studentId"), "studentId", required=True)
    month = int_param(req.query.get("month"), "month")
    year = int_param(req.query.get("year"), "year")
    if month is not None and not 1 <= month <= 12:
        raise ApiError(400, "month must be between 1 and 12")
    prefix = (f"{year:04d}-" if year is not None else "") + (f"{month:02d}" if month is not None else "")
    rows = sorted((a for a in records("studentAttendances") if a.get("batchId") == batch_id
                   and a.get("studentId") == student_id
                   and ((a.get("date") or "").startswith(prefix) if year is not None
                        else month is None or (a.get("date") or "")[5:7] == f"{month:02d}")),
                  key=lambda a: a.get("date") or "")
    present = sum(1 for a in rows if a.get("status") == 1)
    page = [{"attendanceId": a["id"], "date": a.get("date"), "status": a.get("status"),
             "feedback": a.get("feedback"), "rating": a.get("rating")} for a in paginate(rows, req.query)]
    return {"data": {"studentAttendances": page, "present": present, "absent": len(rows) - present}}


def attendance_feedback(req):
    # Body: {"attendanceId", "batchId", "feedback"?, "rating"? (1-5)}. Saves them on that class's
    # attendance of a batch in the caller's org. Answer: {"message", "status": 200}.
    user = current_user(req)
    attendance_id = int_param(req.body.get("attendanceId"), "attendanceId", required=True)
    batch_id = int_param(req.body.get("batchId"), "batchId", required=True)
    batch = find("batches", id=batch_id)
    row = find("studentAttendances", id=attendance_id, batchId=batch_id)
    if batch is None or batch.get("orgId") != user.get("orgId") or row is None:
        raise ApiError(404, "Attendance not found")
    rating = int_param(req.body.get("rating"), "rating")
    if rating is not None and not 1 <= rating <= 5:
        raise ApiError(400, "rating must be between 1 and 5")
    row["feedback"] = req.body.get("feedback")
    row["rating"] = rating
    return {"message": "Feedback saved", "status": 200}


# ---- growfees: SMS and live-class recharges of the caller's organisation ----------------------

def payment_status(payment_id):
    """Stand-in for the payment gateway's check of a payment id: no payment can be confirmed
    here, so every payment answers unpaid."""
    return "unpaid"


def recharge_org_of(req):
    """The caller's organisation; 403 unless the caller is a tutor (type 3) of one."""
    user = current_user(req)
    org = find("orgs", id=user.get("orgId"))
    if user.get("type") != 3 or org is None:
        raise ApiError(403, "Only tutors of an organisation can recharge")
    return org


def sms_recharge_details(req):
    # Answer: {"status": 200, "data": {"smsCount", "smsCoinRatio", "coinsPerStep", "maxCoins"}} of the org.
    org = recharge_org_of(req)
    return {"status": 200, "data": {"smsCount": org.get("smsCount", 0), "smsCoinRatio": org.get("smsCoinRatio", "1/1"),
                                    "coinsPerStep": org.get("coinsPerStep", 100), "maxCoins": org.get("maxCoins", 1000)}}


def live_recharge_details(req):
    # Answer: {"status": 200, "data": {"liveCredits", "creditPrice"}} of the org.
    org = recharge_org_of(req)
    return {"status": 200, "data": {"liveCredits": org.get("liveCredits", 0), "creditPrice": org.get("liveCreditPrice", 100)}}


def org_recharge(req, units_key, balance_key):
    # Body: {"paymentId", "totalAmount", units_key}. Adds the units to the org's balance once the
    # payment is confirmed paid; 400 on a missing field, 402 when the payment is not paid.
    org = recharge_org_of(req)
    payment_id = req.body.get("paymentId")
    if not payment_id:
        raise ApiError(400, "paymentId is required")
    int_param(req.body.get("totalAmount"), "totalAmount", required=True)
    units = int_param(req.body.get(units_key), units_key, required=True)
    if payment_status(payment_id) != "paid":
        raise ApiError(402, "Payment not received")
    org[balance_key] = org.get(balance_key, 0) + units
    return {"message": "Recharge successful", "status": 200}


def sms_recharge(req):
    return org_recharge(req, "rechargedSMS", "smsCount")


def live_recharge(req):
    return org_recharge(req, "credits", "liveCredits")


# ---- notices: the SMS count of a draft notification (notices) -------------------------------

def sms_length(req):
    # Body: {"message"?, "type"}. A message of plain ASCII takes 160 characters in one SMS, 153 per
    # part when longer; any other character makes it 70, 67 per part. No message counts 0.
    # Answer: {"data": {"characterCount", "smsCount"}}.
    current_user(req)
    body = req.body or {}
    if not body.get("type"):
        raise ApiError(400, "type is required")
    message = body.get("message") or ""
    single, part = (160, 153) if all(ord(c) < 128 for c in message) else (70, 67)
    count = 0 if not message else 1 if len(message) <= single else -(-len(message) // part)
    return {"data": {"characterCount": len(message), "smsCount": count}}


# ---- composing a notification: who it can go to (compose) -----------------------------------

NOTIFICATION_RECEIVER_TYPES = {"students": 1, "parents": 2}


def notification_receivers(req):
    # Query: type (STUDENTS or PARENTS, any case). The users of that role in the caller's org, by
    # name. Answer: {"data": {"recipients": [{"id", "name"}]}}.
    user = current_user(req)
    role = NOTIFICATION_RECEIVER_TYPES.get((req.query.get("type") or "").lower())
    if role is None:
        raise ApiError(400, "type must be STUDENTS or PARENTS")
    found = [u for u in records("users") if u.get("orgId") == user.get("orgId") and u.get("type") == role]
    return {"data": {"recipients": [{"id": u["id"], "name": u.get("name")}
                                    for u in sorted(found, key=lambda u: u.get("name") or "")]}}


# ---- coupons: a tutor's changes to a coupon of the org (misc3) -------------------------------
COUPON_UPDATE_TYPES = {"isActive": bool, "totalLimit": int, "userLimit": int,
                       "minimumCartValueAllowed": (int, float), "name": str, "code": str,
                       "startDateTime": str, "endDateTime": str, "amount": (int, float),
                       "maxAmount": (int, float), "couponType": str, "discountType": str,
                       "creditMode": str, "isApplicableToAllCourses": bool,
                       "isApplicableToAllStudents": bool, "isVisible": bool, "courseIds": list,
                       "userIds": list, "appliedFiltersCourses": list, "appliedFiltersUsers": list}
COUPON_REQUIRED = ("isActive", "name", "code", "startDateTime", "endDateTime", "amount", "couponType",
                   "discountType", "isApplicableToAllCourses", "isApplicableToAllStudents", "isVisible")


def coupon_update_error(coupon, args):
    """The message of the first rule update(...)'s args break for the coupon (collection "coupons"), else None."""
    for name, value in args.items():
        if name not in COUPON_UPDATE_TYPES:
            return f"Unknown coupon field: {name}"
        if value is None or (value == "" and name in COUPON_REQUIRED):  # empty counts as missing
            if name in COUPON_REQUIRED:
                return f"{name} is required"
            continue  # an unset limit
        if isinstance(value, bool) != (COUPON_UPDATE_TYPES[name] is bool) or not isinstance(value, COUPON_UPDATE_TYPES[name]):
            return f"{name} has the wrong type"
    amount = args.get("amount", coupon.get("amount"))
    if amount is not None and amount <= 0:
        return "Discount must be more than 0"
    if args.get("discountType", coupon.get("discountType")) == "PERCENTAGE" and amount is not None and amount > 100:
        return "A percentage discount can't be more than 100"
    start, end = args.get("startDateTime", coupon.get("startDateTime")), args.get("endDateTime", coupon.get("endDateTime"))
    if start and end and end <= start:
        return "The coupon must end after it starts"
    used = coupon.get("redeemCount", 0)
    total = args.get("totalLimit", coupon.get("totalLimit"))
    if args.get("totalLimit") is not None and args["totalLimit"] < max(1, used):
        return f"Total limit can't be less than {max(1, used)}, the coupon's uses so far"
    if args.get("userLimit") is not None and args["userLimit"] < 1:
        return "User limit must be at least 1"
    if args.get("userLimit") is not None and total is not None and args["userLimit"] > total:
        return "User limit can't be more than the total limit"
    if args.get("minimumCartValueAllowed") is not None and args["minimumCartValueAllowed"] < 0:
        return "Minimum cart value can't be negative"
    return None


def graph_mutation_with_auth(req, variables):
    # mutation { mutationWithAuth(token: $token) { update { coupon(code: $code) { deleteCoupon }
    # | { update(field: $var, ...) { id } } } } } by a tutor (type 3) of the coupon's org. Answers
    # as the queries' mappers shape them: {"data": {"deleteCoupon": true}} or {"data": {"id"}};
    # an unknown code or a broken rule answers {"data": null, "errors": [{"message"}]}.
    token = variables.get("token")
    user = find("users", id=ACCESS_TOKENS[token]) if token in ACCESS_TOKENS else None
    if user is None:
        raise ApiError(401, "Invalid or expired access token")
    if user.get("type") != 3:
        raise ApiError(403, "Only a tutor can change coupons")
    # fabricate { coupon(field: $var, ...) { ... } }: a new coupon of the org, answered as
    # {"data": {"coupon": {"name", "id", "code", "org": {"id", "name"}, "createdBy": {"name"}}}}.
    create = re.search(r"\bfabricate\s*\{\s*coupon\s*\(([^)]*)\)", req.body["query"])
    if create:
        args = {name: variables.get(var) for name, var in re.findall(r"(\w+)\s*:\s*\$(\w+)", create.group(1))}
        missing = [f for f in COUPON_REQUIRED if f not in args]
        error = (f"{missing[0]} is required" if missing else coupon_update_error({}, args)
                 or (find("coupons", orgId=user.get("orgId"), code=args["code"])
                     and "A coupon with this code already exists"))
        if error:
            return {"data": None, "errors": [{"message": error}]}
        rows = records("coupons")
        coupon = {"id": max((c["id"] for c in rows), default=0) + 1, "orgId": user.get("orgId"),
                  "createdById": user["id"], "redeemCount": 0, **args}
        rows.append(coupon)
        org = find("orgs", id=user.get("orgId")) or {}
        return {"data": {"coupon": {"name": coupon["name"], "id": coupon["id"], "code": coupon["code"],
                                    "org": {"id": org.get("id"), "name": org.get("name")},
                                    "createdBy": {"name": user.get("name")}}}}
    match = re.search(r"\bupdate\s*\{\s*coupon\s*\(\s*code\s*:\s*\$(\w+)\s*\)\s*\{(.*)", req.body["query"], re.S)
    if match is None:
        raise ApiError(400, "Unknown mutationWithAuth field")
    coupon = find("coupons", orgId=user.get("orgId"), code=variables.get(match.group(1)))
    if coupon is None:
        return {"data": None, "errors": [{"message": "Coupon not found"}]}
    if re.match(r"\s*deleteCoupon\b", match.group(2)):
        records("coupons").remove(coupon)
        return {"data": {"deleteCoupon": True}}
    update = re.match(r"\s*update\s*\(([^)]*)\)", match.group(2))
    if update is None:
        raise ApiError(400, "Unknown coupon mutation")
    args = {name: variables.get(var) for name, var in re.findall(r"(\w+)\s*:\s*\$(\w+)", update.group(1))}
    error = coupon_update_error(coupon, args)
    if error:
        return {"data": None, "errors": [{"message": error}]}
    coupon.update(args)
    return {"data": {"id": coupon["id"]}}


GRAPH_FIELDS["mutationWithAuth"] = graph_mutation_with_auth


def coupon_card(c):
    """A coupon (collection "coupons") as the list query's couponListing mapper shapes a card."""
    ended = bool(c.get("endDateTime")) and str(c["endDateTime"]) < time.strftime("%Y-%m-%dT%H:%M:%S")
    status = ("Inactive", "#9E9E9E") if not c.get("isActive") else ("Expired", "#E53935") if ended else ("Active", "#52B062")
    amount = c.get("amount") or 0
    return {"id": str(c["id"]), "name": c.get("name"), "code": c.get("code"), "isActive": bool(c.get("isActive")),
            "discountType": c.get("discountType"), "amount": amount, "endDateTime": c.get("endDateTime"),
            "discountAmount": f"{amount:g}% off" if c.get("discountType") == "PERCENTAGE" else f"\u20b9{amount:g} off",
            "couponType": {"text": str(c.get("couponType") or "PUBLIC").title(), "color": "#000000"},
            "couponStatus": {"text": status[0], "color": status[1]},
            "couponCode": {"label": "Code", "code": c.get("code")},
            "usageHistory": f"Used {c.get('redeemCount', 0)} times"}


_with_auth_before_coupons = GRAPH_FIELDS["withAuth"]


def graph_coupon_list(req, variables):
    # query { withAuth(token: $token) { user { ... tutor { coupons(limit, offset, search) { ... } } } } }
    # by a tutor: the org's coupons whose name or code holds variables.search, newest first, a
    # page of variables.limit from variables.offset, as its mapper shapes them:
    # {"data": {"coupons": [card...], "totalCount": n}}. Any other withAuth query goes on as before.
    details = re.search(r"\buser\s*\{[^{}]*?\bcoupon\s*\(\s*code\s*:\s*\$(\w+)", req.body["query"])
    if not details and not re.search(r"\btutor\s*\{[^{}]*?\bcoupons\s*\(", req.body["query"]):
        return _with_auth_before_coupons(req, variables)
    token = variables.get("token")
    user = find("users", id=ACCESS_TOKENS[token]) if token in ACCESS_TOKENS else None
    if user is None:
        raise ApiError(401, "Invalid or expired access token")
    if user.get("type") != 3:
        raise ApiError(403, "Only a tutor has coupons")
    if details:  # user { coupon(code: $code) { ... } }: one coupon as its couponUsed mapper shapes it
        c = find("coupons", orgId=user.get("orgId"), code=variables.get(details.group(1)))
        if "couponUsed" not in req.body["query"]:  # { id } by a mapper answering {"data": {"coupon": []}} for none
            return {"data": {"coupon": {"id": str(c["id"])} if c else []}}
        if c is None:
            return {"data": None}
        creator = find("users", id=c.get("createdById")) or {}
        card = coupon_card(c)
        coupon = {**{k: c.get(k) for k in ("name", "code", "totalLimit", "userLimit", "minimumCartValueAllowed",
                                             "startDateTime", "endDateTime", "redeemCount")},
                  "isActive": card["isActive"], "discountAmount": card["discountAmount"],
                  "status": card["couponStatus"]["text"], "usage": card["usageHistory"],
                  "createdBy": "Created by " + str(creator.get("name")) + (" (Self)" if creator.get("id") == user["id"] else "")}
        return {"data": {"coupon": coupon, "amount": c.get("amount"), "type": c.get("discountType")}}
    search = (variables.get("search") or "").lower()
    found = sorted((c for c in records("coupons") if c.get("orgId") == user.get("orgId") and not c.get("isDeleted")
                    and (search in (c.get("name") or "").lower() or search in (c.get("code") or "").lower())),
                   key=lambda c: -c["id"])
    offset, limit = int(variables.get("offset") or 0), int(variables.get("limit") or 20)
    return {"data": {"coupons": [coupon_card(c) for c in found[offset:offset + limit]], "totalCount": len(found)}}


GRAPH_FIELDS["withAuth"] = graph_coupon_list


# ---- store3: the signed gateway payload of a course cart (store3) ---------------------------
import hashlib
import hmac

PAYLOAD_SECRET = secrets.token_bytes(16)


def course_cart_signed_payload(req):
    # Body: {"courseList": [ids], "currentAmount", "orderId" (the gateway's code), "paymentType",
    # "couponCode"?, "isCouponApplied"?}. Every course must be in the caller's org (404) and not
    # bought yet (406); currentAmount may not be below the courses' total less the applied coupon
    # (406). Records a "courseOrders" entry (or gives the caller's open order of these courses the
    # gateway) and answers {"data": {"payload", "signature", "gateway", "orderId"}}:
    # the payload JSON and its HMAC-SHA256 signature.
    ids = req.body.get("courseList") or []
    if not isinstance(ids, list) or not ids:
        raise ApiError(400, "courseList is required")
    gateway = req.body.get("orderId")
    if req.body.get("paymentType") == "orderId" and not gateway:
        raise ApiError(400, "orderId is required")
    amount = int_param(req.body.get("currentAmount"), "currentAmount", required=True)
    total, user, courses = 0, None, []
    for cid in ids:
        course, user = store_course_of(req, int_param(cid, "courseId", required=True))
        if find("coursePurchases", userId=user["id"], courseId=course["id"]) is not None:
            raise ApiError(406, "You have already bought this course")
        total += course.get("price") or 0
        courses.append(course)
    total -= order_coupon(req, user, courses, total)[1]  # less the applied coupon
    if amount < total:
        raise ApiError(406, "The amount is less than the cart total")
    orders = records("courseOrders")
    # The caller's latest order of these courses at this amount still to be paid
    # (v2/course/order/create) takes the gateway.
    order = next((o for o in reversed(orders) if o["userId"] == user["id"] and o["courseIds"] == [int(c) for c in ids]
                  and o.get("amount") == amount and o.get("status") in ("created", "unpaid")), None)
    order_id = order["orderId"] if order else f"order_{len(orders) + 1}"
    payload = json.dumps({"orderId": order_id, "userId": user["id"], "courseIds": [int(c) for c in ids],
                          "amount": amount, "couponCode": req.body.get("couponCode")}, sort_keys=True)
    if order:
        order["gateway"] = gateway
    else:
        orders.append({"orderId": order_id, "userId": user["id"], "courseIds": [int(c) for c in ids],
                       "amount": amount, "gateway": gateway})
    signature = hmac.new(PAYLOAD_SECRET, payload.encode(), hashlib.sha256).hexdigest()
    return {"data": {"payload": payload, "signature": signature, "gateway": gateway, "orderId": order_id}}


# ---- course coupons and checkout (08-store: a course's coupons, checkout) -------------------
# Coupons (collection "coupons") a student claims for a course ("couponRedeems": {"id",
# "couponId", "userId", "courseIds", "state": CLAIMED | REVERSED | REDEEMED}); the coupon's
# "redeemCount" counts its redeems not reversed. Orders ("courseOrders") from
# v2/course/order/create end paid or unpaid at v2/course/cart/subscribe.

def coupon_discount(c, total):
    """What coupon c takes off a cart of `total` (whole rupees)."""
    amount = c.get("amount") or 0
    if c.get("discountType") == "PERCENTAGE":
        off = total * amount / 100
        if c.get("maxAmount") is not None:
            off = min(off, c["maxAmount"])
    else:
        off = amount
    return int(min(off, total))


def coupon_error(c, courses, user, replaced=None):
    """Why `user` may not apply coupon c to `courses`, else None; `replaced` is a redeem being swapped out."""
    now = time.strftime("%Y-%m-%dT%H:%M:%S")
    ids = {course["id"] for course in courses}
    mine = [r for r in records("couponRedeems") if r["couponId"] == c["id"] and r["userId"] == user["id"]
            and r["state"] != "REVERSED" and r is not replaced]
    if c.get("isDeleted") or not c.get("isActive"):
        return "This coupon is not active"
    if c.get("startDateTime") and str(c["startDateTime"]) > now:
        return "This coupon is not valid yet"
    if c.get("endDateTime") and str(c["endDateTime"]) < now:
        return "This coupon has expired"
    if not c.get("isApplicableToAllCourses") and not ids <= {int(x) for x in c.get("courseIds") or []}:
        return "This coupon does not apply to this course"
    if not c.get("isApplicableToAllStudents") and user["id"] not in [int(x) for x in c.get("userIds") or []]:
        return "This coupon is not for you"
    if c.get("totalLimit") is not None and c.get("redeemCount", 0) >= c["totalLimit"]:
        return "This coupon has been used up"
    if c.get("userLimit") is not None and len(mine) >= c["userLimit"]:
        return "You have already used this coupon"
    total = sum(course.get("price") or 0 for course in courses)
    if (c.get("minimumCartValueAllowed") or 0) > total:
        return f"This coupon needs a cart of at least {c['minimumCartValueAllowed']:g}"
    return None


def claimed_redeem(user, course_ids):
    """The user's claimed (applied, not yet paid) redeem for any of `course_ids`, else None."""
    return next((r for r in records("couponRedeems") if r["userId"] == user["id"] and r["state"] == "CLAIMED"
                 and set(r["courseIds"]) & set(course_ids)), None)


def coupon_json(c, total, redeem=None):
    """A coupon as the coupon queries ask for it, with what it takes off `total`."""
    out = {k: c.get(k) for k in ("code", "name", "amount", "discountType", "couponType", "maxAmount",
                                 "totalLimit", "userLimit", "startDateTime", "endDateTime", "courseIds",
                                 "isApplicableToAllCourses")}
    out.update({"id": str(c["id"]), "redeemCount": c.get("redeemCount", 0), "totalRedeem": c.get("redeemCount", 0),
                "discount": coupon_discount(c, total), "isApplied": redeem is not None,
                "redeemId": str(redeem["id"]) if redeem else None})
    return out


def graph_user_of(variables):
    token = variables.get("token")
    user = find("users", id=ACCESS_TOKENS[token]) if token in ACCESS_TOKENS else None
    if user is None:
        raise ApiError(401, "Invalid or expired access token")
    return user


_with_auth_before_course_coupons = GRAPH_FIELDS["withAuth"]


def graph_course_coupons(req, variables):
    # withAuth { user { ... } } queries of a course's price and coupons, answered as their mappers
    # shape them (variables.courseIds, else variables.courseId: courses of the caller's org):
    #  - coursePrice(...) (checkout, the course page's price): {"data": {"label": {"price",
    #    "discount", "payable", "redeemId", "couponCode"}, "courses": [{"id", "name", "price",
    #    "discount", "redeemableAmount"}], "coupons": [{"coupon"}], "couponsList": [coupon],
    #    "totalCount"}}: the caller's claimed coupon, or with tutor { coupons(...) } the org's
    #    coupons for the course, a page of limit from offset;
    #  - student { coupons(...) inVisibleCouponCount }: the visible coupons the student may apply
    #    to the course, the applied one marked: {"data": {"couponsList", "appliedCoupon",
    #    "redeemId", "totalCount", "inVisibleCouponCount"}};
    #  - student { optimumCoupon(...) }: {"data": {"optimumCoupon": {"coupon": {"code", "name"},
    #    "maxDiscount", "hasCoupon"}}}, the coupon taking most off.
    query = req.body["query"]
    kind = ("price" if "coursePrice(" in query else "best" if "optimumCoupon(" in query
            else "student" if "inVisibleCouponCount(" in query else None)
    if kind is None:
        return _with_auth_before_course_coupons(req, variables)
    user = graph_user_of(variables)
    raw = variables.get("courseIds") if isinstance(variables.get("courseIds"), list) else [variables.get("courseId")]
    courses = []
    for cid in raw:
        course = find("courses", id=int(cid)) if str(cid or "").isdigit() else None
        if course is None or course.get("orgId") != user.get("orgId"):
            return {"data": None, "errors": [{"message": "Course not found"}]}
        if course not in courses:
            courses.append(course)
    ids = [c["id"] for c in courses]
    total = sum(c.get("price") or 0 for c in courses)
    org_coupons = [c for c in records("coupons") if c.get("orgId") == user.get("orgId") and not c.get("isDeleted")]
    redeem = claimed_redeem(user, ids)
    applied = find("coupons", id=redeem["couponId"]) if redeem else None
    usable = [c for c in org_coupons if c is applied or not coupon_error(c, courses, user)]
    if kind == "best":
        best = max(usable, key=lambda c: coupon_discount(c, total), default=None)
        return {"data": {"optimumCoupon": {"coupon": {"code": best["code"], "name": best.get("name")} if best else None,
                                           "maxDiscount": coupon_discount(best, total) if best else 0,
                                           "hasCoupon": best is not None}}}
    offset, limit = int(variables.get("offset") or 0), int(variables.get("limit") or 20)
    if kind == "student":
        shown = [c for c in usable if c.get("isVisible") or c is applied]
        return {"data": {"couponsList": [coupon_json(c, total, redeem if c is applied else None)
                                         for c in shown[offset:offset + limit]],
                         "appliedCoupon": coupon_json(applied, total, redeem) if applied else None,
                         "redeemId": str(redeem["id"]) if redeem else None, "totalCount": len(shown),
                         "inVisibleCouponCount": len(usable) - len(shown)}}
    if re.search(r"\btutor\s*\{", query):
        listed = [coupon_json(c, total) for c in org_coupons
                  if c.get("isApplicableToAllCourses") or set(ids) <= {int(x) for x in c.get("courseIds") or []}]
    else:
        listed = [coupon_json(applied, total, redeem)] if applied else []
    discount = coupon_discount(applied, total) if applied else 0
    return {"data": {"label": {"price": total, "discount": discount, "payable": total - discount,
                               "redeemId": str(redeem["id"]) if redeem else None,
                               "couponCode": applied["code"] if applied else None},
                     "courses": [{"id": c["id"], "name": c.get("name"), "price": c.get("price") or 0,
                                  "discount": discount if c["id"] == ids[0] else 0,
                                  "redeemableAmount": (c.get("price") or 0) - (discount if c["id"] == ids[0] else 0)}
                                 for c in courses],
                     "coupons": [{"coupon": c} for c in listed[offset:offset + limit]],
                     "couponsList": listed[offset:offset + limit], "totalCount": len(listed)}}


GRAPH_FIELDS["withAuth"] = graph_course_coupons

_mutation_before_redeem = GRAPH_FIELDS["mutationWithAuth"]


def graph_coupon_redeem(req, variables):
    # mutation { mutationWithAuth(token) { update { coupon(code: $code) { redeem(courseIds:
    # [$courseId], redemptionId: $redeemId) { id } | reverse(redemptionId: $redemptionId) { id
    # state } } } } }: a student (type 1) applies a coupon of the org to a course not yet theirs
    # (the one claimed for it before, variables.redeemId or found, is swapped out) or takes it
    # off again. Answers {"data": {"id"}} / {"data": {"id", "state"}}; a broken rule answers
    # {"data": null, "errors": [{"message"}]}. Tutors' coupon changes go on as before.
    query = req.body["query"]
    action = re.search(r"\bcoupon\s*\(\s*code\s*:\s*\$(\w+)\s*\)\s*\{\s*(redeem|reverse)\b", query)
    if action is None:
        return _mutation_before_redeem(req, variables)
    user = graph_user_of(variables)
    if user.get("type") != 1:
        raise ApiError(403, "Only a student can apply a coupon")
    coupon = find("coupons", orgId=user.get("orgId"), code=variables.get(action.group(1)))
    if coupon is None or coupon.get("isDeleted"):
        return {"data": None, "errors": [{"message": "Invalid coupon code"}]}
    if action.group(2) == "reverse":
        rid = str(variables.get("redemptionId") or "")
        redeem = next((r for r in records("couponRedeems") if str(r["id"]) == rid and r["userId"] == user["id"]
                       and r["couponId"] == coupon["id"] and r["state"] == "CLAIMED"), None)
        if redeem is None:
            return {"data": None, "errors": [{"message": "This coupon is not applied"}]}
        redeem["state"] = "REVERSED"
        coupon["redeemCount"] = coupon.get("redeemCount", 0) - 1
        return {"data": {"id": str(redeem["id"]), "state": "REVERSED"}}
    course = find("courses", id=int(variables["courseId"])) if str(variables.get("courseId") or "").isdigit() else None
    if course is None or course.get("orgId") != user.get("orgId"):
        return {"data": None, "errors": [{"message": "Course not found"}]}
    if course_owned(course, user):
        return {"data": None, "errors": [{"message": "You already have this course"}]}
    old = claimed_redeem(user, [course["id"]])
    if old is not None and old["couponId"] == coupon["id"]:
        return {"data": None, "errors": [{"message": "This coupon is already applied"}]}
    error = coupon_error(coupon, [course], user, replaced=old)
    if error:
        return {"data": None, "errors": [{"message": error}]}
    if old is not None:
        old["state"] = "REVERSED"
        prev = find("coupons", id=old["couponId"])
        if prev is not None:
            prev["redeemCount"] = prev.get("redeemCount", 0) - 1
    rows = records("couponRedeems")
    redeem = {"id": max((r["id"] for r in rows), default=0) + 1, "couponId": coupon["id"], "userId": user["id"],
              "courseIds": [course["id"]], "state": "CLAIMED"}
    rows.append(redeem)
    coupon["redeemCount"] = coupon.get("redeemCount", 0) + 1
    return {"data": {"id": str(redeem["id"])}}


GRAPH_FIELDS["mutationWithAuth"] = graph_coupon_redeem


def order_courses(req):
    """The caller and the courses of body.courseList (of the org, not yet theirs: 404/406), and their total."""
    ids = req.body.get("courseList") or []
    if not isinstance(ids, list) or not ids:
        raise ApiError(400, "courseList is required")
    courses, user = [], current_user(req)
    for cid in ids:
        course, user = store_course_of(req, int_param(cid, "courseId", required=True))
        if course_owned(course, user):
            raise ApiError(406, "You already have this course")
        courses.append(course)
    return user, courses, sum(c.get("price") or 0 for c in courses)


def order_coupon(req, user, courses, total):
    """With isCouponApplied 1: the caller's claimed redeem body.redemptionId of coupon body.couponCode
    for these courses (406 when it is not applied) and what it takes off; else (None, 0)."""
    if int_param(req.body.get("isCouponApplied"), "isCouponApplied") != 1:
        return None, 0
    redeem = claimed_redeem(user, [c["id"] for c in courses])
    coupon = find("coupons", id=redeem["couponId"]) if redeem else None
    if coupon is None or str(redeem["id"]) != str(req.body.get("redemptionId")) or coupon["code"] != req.body.get("couponCode"):
        raise ApiError(406, "This coupon is not applied to the course")
    return redeem, coupon_discount(coupon, total)


def course_order_create(req):
    # Body: {"courseList": [ids], "currentAmount", "isCouponApplied", "redemptionId"?, "couponCode"?,
    # "orderId"?}. An order of the courses (of the caller's org, not yet theirs) at their total less
    # the applied coupon; currentAmount must be that amount (406). Stored in "courseOrders" with
    # status "created". Answer: {"status": "created", "data": {"orderId", "courseIds", "count",
    # "totalAmount", "currency"}}.
    user, courses, total = order_courses(req)
    redeem, discount = order_coupon(req, user, courses, total)
    amount = int_param(req.body.get("currentAmount"), "currentAmount", required=True)
    if amount != total - discount:
        raise ApiError(406, f"The amount does not match the order total of {total - discount}")
    orders = records("courseOrders")
    order = {"orderId": f"order_{len(orders) + 1}", "userId": user["id"], "courseIds": [c["id"] for c in courses],
             "amount": amount, "couponCode": req.body.get("couponCode") if redeem else None,
             "redemptionId": redeem["id"] if redeem else None, "status": "created"}
    orders.append(order)
    return {"status": "created", "data": {"orderId": order["orderId"], "courseIds": order["courseIds"],
                                          "count": len(courses), "totalAmount": amount, "currency": "INR"}}


def course_payment_gateways(req):
    # Query: source (an order id of the caller's, still to be paid; 404/406), orgId?. The payment
    # gateways of the caller's org ("paymentGateways"). Answer: {"data": {"gateways": [{"code", "name"}]}}.
    user = current_user(req)
    order = find("courseOrders", orderId=req.query.get("source"), userId=user["id"])
    if order is None:
        raise ApiError(404, "Order not found")
    if order.get("status") == "paid":
        raise ApiError(406, "This order is already paid")
    return {"data": {"gateways": [{"code": g.get("code"), "name": g.get("name")} for g in records("paymentGateways")
                                  if g.get("orgId") == user.get("orgId")]}}


def course_order_subscribe(req):
    # v2/course/cart/subscribe with body {"orderId", "paymentTransactionId", "totalAmount", ...}:
    # the caller's stored order (404) is paid once the gateway confirms the payment; the course
    # purchases are then recorded and the claimed coupon redeemed. Unconfirmed, the order ends
    # "unpaid" (406).
    user = current_user(req)
    order = find("courseOrders", orderId=req.body.get("orderId"), userId=user["id"])
    if order is None:
        raise ApiError(404, "Order not found")
    txn = req.body.get("paymentTransactionId")
    if not txn:
        raise ApiError(400, "paymentTransactionId is required")
    if order.get("status") == "paid":
        raise ApiError(406, "This order is already paid")
    if payment_status(txn) != "paid":
        order["status"] = "unpaid"
        raise ApiError(406, f"Payment not received: order {order['orderId']} is unpaid")
    order["status"] = "paid"
    buys = records("coursePurchases")
    for cid in order["courseIds"]:
        buys.append({"id": max((b["id"] for b in buys), default=0) + 1, "userId": user["id"], "courseId": cid,
                     "amount": order["amount"], "paymentTransactionId": txn})
    redeem = find("couponRedeems", id=order.get("redemptionId"))
    if redeem is not None:
        redeem["state"] = "REDEEMED"
    return {"message": "Payment received", "status": 200,
            "data": {"courseIds": [b["courseId"] for b in buys if b["userId"] == user["id"]]}}


# ---- notification detail (Details) ---------------------------------------------------------

def notification_delete(req):
    # Path: notification id (the caller's own, sent or scheduled). Removes it for every receiver.
    user = current_user(req)
    n = find("notifications", id=int_param(req.params[0], "notificationId", required=True))
    if n is None or n.get("senderId") != user.get("id"):
        raise ApiError(404, "Notification not found")
    records("notifications").remove(n)
    return {"message": "Notification deleted", "status": 200}


# ---- Fees: a fee record's instalments, a tutor recording a payment, a student paying online ----

def fee_instalment_row(f, student):
    return {"id": f["id"], "userFeeId": f.get("userFeeId"), "transactionName": f.get("transactionName"),
            "instalmentNumber": f.get("instalmentNumber"), "isPaid": f.get("isPaid", 0),
            "isActive": f.get("isActive", 1), "discountedAmount": f.get("amount"),
            "dueDate": f.get("dueDate"), "receiptDate": f.get("paidOn"), "paymentMode": f.get("paymentMode"),
            "remarks": f.get("remarks"), "receiptUrl": f.get("receiptUrl"),
            "student": {"id": student["id"], "name": student.get("name")}}


def tutor_fee_instalments(req, record_id):
    """The tutor caller and fee record `record_id`'s instalments and student, who must be of the
    tutor's org (404 else)."""
    user = current_user(req)
    rows = sorted((f for f in records("feeInstalments") if f.get("userFeeId") == record_id),
                  key=lambda f: f.get("instalmentNumber") or 0)
    student = find("users", id=rows[0].get("studentId")) if rows else None
    if user.get("type") != 3 or student is None or student.get("orgId") != user.get("orgId"):
        raise ApiError(404, "Fee record not found")
    return user, rows, student


def fee_record(req):
    # Path: recordId (the instalments' userFeeId). A tutor of the student's org. Answer: {"data":
    # {"id", "name", "student", "instalmentData": {"dueInstalments" (unpaid, due before today),
    # "upcomingInstalments", "paidInstalments"}}}.
    record_id = int_param(req.params[0], "recordId", required=True)
    _, rows, student = tutor_fee_instalments(req, record_id)
    today = time.strftime("%Y-%m-%d", time.gmtime())
    unpaid = [f for f in rows if not f.get("isPaid")]
    return {"data": {"id": record_id, "name": rows[0].get("transactionName"),
                     "student": {"id": student["id"], "name": student.get("name")},
                     "instalmentData": {
                         "dueInstalments": [fee_instalment_row(f, student) for f in unpaid
                                            if (f.get("dueDate") or "")[:10] < today],
                         "upcomingInstalments": [fee_instalment_row(f, student) for f in unpaid
                                                 if (f.get("dueDate") or "")[:10] >= today],
                         "paidInstalments": [fee_instalment_row(f, student) for f in rows if f.get("isPaid")]}}}


def fee_record_create(req):
    # Body: {"studentIds": [ids], "feeStructureId"}. A Pro tutor (premiumStatus 1) adds a fee
    # record for each of those students of the org from the org's fee structure: one unpaid
    # instalment of the structure's fee less its discount, due today, in the first of the
    # structure's batches the student is in (else its first batch). 403 for a tutor not on Pro or
    # another user, 400 without students, 404 for a structure or student not of the org.
    org_id = fee_structures_org(req)
    if current_user(req).get("premiumStatus") != 1:
        raise ApiError(403, "Upgrade to Pro to add fee records")
    body = req.body or {}
    ids = [int_param(i, "studentIds", required=True) for i in body.get("studentIds") or []]
    if not ids:
        raise ApiError(400, "Select the students")
    structure = find("feeStructures", id=int_param(body.get("feeStructureId"), "feeStructureId", required=True))
    students = [find("users", id=i) for i in ids]
    if structure is None or structure.get("orgId") != org_id:
        raise ApiError(404, "Fee structure not found")
    if any(u is None or u.get("type") != 1 or u.get("orgId") != org_id for u in students):
        raise ApiError(404, "Student not found")
    codes = [(find("batches", id=b) or {}).get("batchCode") for b in structure.get("batchIds") or []]
    rows = records("feeInstalments")
    for u in students:
        joined = [c for c in codes if find("batchStudents", batchCode=c, studentId=u["id"])]
        rows.append({"id": max([f["id"] for f in rows] or [0]) + 1,
                     "userFeeId": max([f.get("userFeeId") or 0 for f in rows] or [0]) + 1, "studentId": u["id"],
                     "batchCode": (joined or codes or [None])[0], "transactionName": structure["name"],
                     "instalmentNumber": 1, "amount": structure["amount"] - (structure.get("discount") or 0),
                     "dueDate": time.strftime("%Y-%m-%dT00:00:00.000Z", time.gmtime()), "isPaid": 0})
    n = len(students)
    return {"message": f"Fee record added for {n} student{'s' if n != 1 else ''}", "status": 200,
            "data": {"updated": True}}


def fee_record_payment(req):
    # Body: {"recordId", "instalmentId", "paymentMode", "remarks"?}. A tutor of the student's org
    # records a payment received outside the app: the instalment becomes paid today by that mode.
    # 400 without a mode or for an instalment already paid or not active; 404 when not found.
    body = req.body or {}
    record_id = int_param(body.get("recordId"), "recordId", required=True)
    inst_id = int_param(body.get("instalmentId"), "instalmentId", required=True)
    mode = (body.get("paymentMode") or "").strip()
    if not mode:
        raise ApiError(400, "paymentMode is required")
    _, rows, student = tutor_fee_instalments(req, record_id)
    inst = next((f for f in rows if f["id"] == inst_id), None)
    if inst is None:
        raise ApiError(404, "Instalment not found")
    if inst.get("isPaid"):
        raise ApiError(400, "This instalment is already paid")
    if not inst.get("isActive", 1):
        raise ApiError(400, "Make the instalment active first")
    inst.update({"isPaid": 1, "paymentMode": mode, "remarks": (body.get("remarks") or "").strip() or None,
                 "paidOn": time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime())})
    return {"message": f"Payment recorded for {student.get('name')}", "status": 200}


def student_fees_pay(req):
    # Query: type (1: online), studentId. Body: {"transactionIds": [instalment ids], "amount"}. The
    # student or a linked parent pays those unpaid, active instalments of the student through the
    # payment gateway; they become paid only once the gateway confirms the payment. 400 on a
    # bad body or an amount other than their total, 404 for an instalment not the student's,
    # 402 when the payment is not received.
    user = current_user(req)
    sid = int_param(req.query.get("studentId"), "studentId", required=True)
    if user["id"] != sid and sid not in (user.get("studentIds") or []):
        raise ApiError(404, "Student not found")
    ids = (req.body or {}).get("transactionIds") or []
    if not isinstance(ids, list) or not ids:
        raise ApiError(400, "transactionIds is required")
    rows = []
    for i in ids:
        inst = find("feeInstalments", id=int_param(i, "transactionIds", required=True), studentId=sid)
        if inst is None or inst.get("isPaid"):
            raise ApiError(404, "Instalment not found")
        if not inst.get("isActive", 1):
            raise ApiError(400, "You can pay fees of active instalments only")
        rows.append(inst)
    try:
        amount = float((req.body or {}).get("amount"))
    except (TypeError, ValueError):
        raise ApiError(400, "amount is required")
    # Each instalment's amount with its tax (taxType 1: taxValue percent on top), as the app shows it.
    total = sum((f.get("amount") or 0) * (1 + (f.get("taxValue") or 0) / 100 if f.get("taxType") == 1 else 1)
                for f in rows)
    if abs(amount - total) > 0.01:
        raise ApiError(400, "The amount does not match the instalments")
    payments = records("feePayments")
    payment_id = f"fee_pay_{len(payments) + 1}"
    payments.append({"paymentId": payment_id, "studentId": sid, "instalmentIds": [f["id"] for f in rows],
                     "amount": amount})
    if payment_status(payment_id) != "paid":
        raise ApiError(402, "Payment not received")
    for f in rows:
        f.update({"isPaid": 1, "paymentMode": "Online", "paidOn": time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime())})
    return {"message": "Fees paid", "status": 200}


# ---- feescredits: the fee structures of a tutor's organisation ---------------------------------

def fee_structures_org(req):
    """The caller's org id; 403 unless the caller is a tutor (type 3)."""
    user = current_user(req)
    if user.get("type") != 3:
        raise ApiError(403, "Only tutors can manage fee structures")
    return user.get("orgId")


def fee_structures(req):
    # Query: limit?, offset?. The org's fee structures, newest first.
    # Answer: {"data": {"structures": [{id, name, amount, discount, batchIds}], "count": all of them}}.
    org_id = fee_structures_org(req)
    found = [f for f in reversed(records("feeStructures")) if f.get("orgId") == org_id]
    return {"data": {"structures": paginate(found, req.query), "count": len(found)}}


def fee_structure_create(req):
    # Body: {"name", "amount", "discount"?, "batchIds": [ids of the org's batches]}. 400 on a
    # missing name, a fee not above 0, a discount outside 0..fee or no batch of the org.
    # Answer: {"message", "status", "data": the saved structure}.
    org_id = fee_structures_org(req)
    body = req.body or {}
    name = (body.get("name") or "").strip()
    if not name:
        raise ApiError(400, "Enter the fee structure's name")
    amount = int_param(body.get("amount"), "amount", required=True)
    discount = int_param(body.get("discount"), "discount") or 0
    if amount <= 0:
        raise ApiError(400, "Enter the fee")
    if not 0 <= discount <= amount:
        raise ApiError(400, "The discount can't be more than the fee")
    ids = [int_param(i, "batchIds", required=True) for i in (body.get("batchIds") or [])]
    if not ids or any((find("batches", id=i) or {}).get("orgId") != org_id for i in ids):
        raise ApiError(400, "Choose the batches of your organisation")
    rows = records("feeStructures")
    row = {"id": max([r["id"] for r in rows] or [0]) + 1, "orgId": org_id, "name": name, "amount": amount,
           "discount": discount, "batchIds": ids}
    rows.append(row)
    return {"message": "Fee structure saved", "status": 200, "data": row}


# ---- rewards service (the Flyy rewards SDK's server, under flyy/) -----------------------------
# Records: flyyUsers (extUid = the app user's mobile, name, referralCode, referredBy, streak,
# lastCheckIn, tncAccepted, progress), flyyOffers, flyyWallets (one per user and reward type),
# flyyTransactions, flyyUserOffers (scratch cards), flyyGiftCards, flyyTournaments,
# flyyLeaderboardHistory, flyyRaffles, flyyStamps. The SDK names its user in the "flyy-user-id" header.

def flyy_today():
    return time.strftime("%Y-%m-%d", time.gmtime())


def flyy_now():
    return time.strftime("%Y-%m-%dT%H:%M:%S.000+0000", time.gmtime())


def flyy_user(req):
    uid = req.headers.get("flyy-user-id")
    user = find("flyyUsers", extUid=uid) if uid else None
    if user is None:
        raise ApiError(401, "Rewards user not set")
    return user


def flyy_next_id(collection):
    return max([r["id"] for r in records(collection)] or [0]) + 1


def flyy_wallet(user, reward_type):
    wallet = find("flyyWallets", extUid=user["extUid"], rewardType=reward_type)
    if wallet is None:
        wallet = {"id": flyy_next_id("flyyWallets"), "extUid": user["extUid"], "rewardType": reward_type,
                  "balance": 0, "totalEarned": 0, "totalRedeemed": 0, "redeemable": True}
        records("flyyWallets").append(wallet)
    return wallet


def flyy_credit(user, value, reward_type, message, earned=True, credit_type="offer"):
    """Credits (or, with earned False, debits) the user's wallet of that type and records it."""
    wallet = flyy_wallet(user, reward_type)
    wallet["balance"] += value if earned else -value
    wallet["totalEarned" if earned else "totalRedeemed"] += value
    tx = {"id": flyy_next_id("flyyTransactions"), "extUid": user["extUid"], "message": message, "creditType": credit_type,
          "reference": f"TX{flyy_next_id('flyyTransactions'):05d}", "earned": earned, "value": value,
          "prizeType": reward_type, "createdAt": flyy_now()}
    records("flyyTransactions").append(tx)
    return tx


def flyy_offer_for(user, offer):
    out = {k: v for k, v in offer.items() if k not in ("tags", "eventKey")}
    out["tncAccepted"] = offer["id"] in user.get("tncAccepted", [])
    out["progress"] = user.get("progress", {}).get(str(offer["id"]), 0)
    if offer.get("offerTypeCode") == "checkin":
        out["checkedIn"] = user.get("lastCheckIn") == flyy_today()
        yesterday = time.strftime("%Y-%m-%d", time.gmtime(time.time() - 86400))
        # A streak lives on while checked in today, or yesterday short of the full streak; else it is broken (or done) and starts again.
        alive = out["checkedIn"] or (user.get("lastCheckIn") == yesterday and user.get("streak", 0) < offer.get("totalStreak", 7))
        out["streak"] = user.get("streak", 0) if alive else 0
        out["streakBroken"] = not alive and user.get("streak", 0) > 0
        rewards = offer.get("rewards") or [0]
        out["flyyOfferMilestones"] = [{"id": day, "value": str(day), "maxPrice": rewards[(day - 1) % len(rewards)], "hasReward": True}
                                      for day in range(1, offer.get("totalStreak", 0) + 1)]
    if offer.get("offerEvents") is not None:
        out["offerEvents"] = [{"eventId": e["id"], "eventName": e["name"], "minRewardReferrer": e["min_reward_referrer"],
                               "maxRewardReferrer": e["max_reward_referrer"], "rewardReferee": e.get("reward_referee", False),
                               "minRewardReferee": e.get("min_reward_referee", 0), "maxRewardReferee": e.get("max_reward_referee", 0)}
                              for e in offer["offerEvents"]]
        count = len(flyy_referred(user))
        level = next((p for p in offer.get("prizes", []) if p["minRef"] <= count <= p["mxRef"]), None)
        if level is not None:
            out["currentLevel"], out["currentLevelIconUrl"] = level["label"], level.get("badgeUrl")
    return out


def flyy_referred(user):
    return [u for u in records("flyyUsers") if u.get("referredBy") == user["extUid"]]


def flyy_offer(offer_id):
    offer = find("flyyOffers", id=int(offer_id))
    if offer is None:
        raise ApiError(404, "Offer not found")
    return offer


def flyy_login(req):
    uid = req.body.get("ext_uid")
    if not uid:
        raise ApiError(400, "ext_uid is required")
    user = find("flyyUsers", extUid=uid)
    if user is None:
        user = {"id": flyy_next_id("flyyUsers"), "extUid": uid, "referralCode": f"REF{flyy_next_id('flyyUsers'):04d}",
                "streak": 0, "tncAccepted": [], "progress": {}}
        records("flyyUsers").append(user)
    user["name"] = req.body.get("user_name") or user.get("name")
    return {"success": True, "message": "Logged in", "ext_uid": uid, "user_name": user["name"]}


def flyy_set_user(req):
    user = find("flyyUsers", extUid=req.body.get("ext_uid"))
    if user is None:
        raise ApiError(404, "Rewards user not found")
    code = req.body.get("referral_code")
    referrer = find("flyyUsers", referralCode=code) if code else None
    if referrer is not None and referrer is not user and not user.get("referredBy"):
        user["referredBy"] = referrer["extUid"]
    return {"success": True}


def flyy_app_info(req):
    user = flyy_user(req)
    return {"success": True, "userName": user.get("name"), "referralCode": user["referralCode"]}


def flyy_event(req):
    """An event advances the progress of each offer it counts for; the offer's reward is credited on completion."""
    user = flyy_user(req)
    key = req.body.get("key")
    for offer in records("flyyOffers"):
        if key and offer.get("eventKey") == key:
            progress = user.setdefault("progress", {})
            done = progress.get(str(offer["id"]), 0) + 1
            progress[str(offer["id"])] = done
            if done == offer.get("target", 1):
                flyy_credit(user, offer.get("reward", 0), offer.get("rewardType"), offer["title"])
    return {"success": True}


def flyy_track(req):
    records("flyyTracks").append({"id": flyy_next_id("flyyTracks"), **{k: req.body.get(k) for k in ("partner", "model", "platform", "timestamp")}})
    return {"code": 200, "message": "Tracked"}


def flyy_offers_by_tags(req):
    user = flyy_user(req)
    tags = [t for t in (req.query.get("tags") or "").split(",") if t]
    offers = [o for o in records("flyyOffers") if o.get("offerEvents") is not None and (not tags or set(tags) & set(o.get("tags", [])))]
    return {"success": True, "offers": [{"name": o["name"], "offer": {
        "id": o["id"], "image_url": o.get("imageUrl"), "currency_icon_url": o.get("currencyIconUrl"), "details": o.get("details"),
        "faqs_link": o.get("faqsLink"), "tnc_link": o.get("tncLink"), "button_text": o.get("buttonText"),
        "currency_label": o.get("currencyLabel"), "offer_events": o["offerEvents"]}} for o in offers]}


def flyy_offer_list(req):
    user = flyy_user(req)
    return {"success": True, "offers": [flyy_offer_for(user, o) for o in records("flyyOffers") if o.get("live")]}


def flyy_offer_detail(req):
    user = flyy_user(req)
    offer = flyy_offer(req.params[0])
    answer = {"success": True, "icon": offer.get("currencyIconUrl"), "buttonText": offer.get("buttonText"), "offer": flyy_offer_for(user, offer)}
    if offer.get("offerEvents") is not None:
        earned = sum(e["max_reward_referrer"] for u in flyy_referred(user) for e in offer["offerEvents"] if e["id"] in u.get("referralEventsDone", []))
        answer["referralData"] = [{"prizeType": offer.get("rewardType"), "totalValue": earned}]
        answer["offer"]["buttonText"] = user["referralCode"]  # the invite screens show the user's code there
    return answer


def flyy_accept_tnc(req):
    user = flyy_user(req)
    offer = flyy_offer(req.params[0])
    if offer["id"] not in user.setdefault("tncAccepted", []):
        user["tncAccepted"].append(offer["id"])
    return {"success": True, "message": "Terms accepted"}


def flyy_checkin_offer(user):
    offer = next((o for o in records("flyyOffers") if o.get("offerTypeCode") == "checkin" and o.get("live")), None)
    return flyy_offer_for(user, offer) if offer else None


def flyy_checkin_details(req):
    return {"success": True, "checkin_offer": flyy_checkin_offer(flyy_user(req))}


def flyy_check_in(req):
    """Extends the streak (back to day 1 after a missed day or a full streak) and credits that day's reward."""
    user = flyy_user(req)
    offer = flyy_offer(req.params[0])
    if user.get("lastCheckIn") == flyy_today():
        raise ApiError(400, "You have already checked in today")
    yesterday = time.strftime("%Y-%m-%d", time.gmtime(time.time() - 86400))
    streak = user.get("streak", 0) if user.get("lastCheckIn") == yesterday else 0
    user["streak"] = streak % offer.get("totalStreak", 7) + 1
    user["lastCheckIn"] = flyy_today()
    reward = offer.get("rewards", [offer.get("reward", 0)])[(user["streak"] - 1) % len(offer.get("rewards", [0]) or [0])]
    flyy_credit(user, reward, offer.get("rewardType"), f"Day {user['streak']} check-in")
    return {"success": True, "message": f"You earned {reward} {offer.get('rewardType')}", "offer": flyy_offer_for(user, offer)}


def flyy_wallets(req):
    user = flyy_user(req)
    wallets = [w for w in records("flyyWallets") if w["extUid"] == user["extUid"]]
    return {"success": True, "currency": {"label": "Coins"},
            "flyyWalletData": [{k: v for k, v in w.items() if k not in ("id", "extUid")} for w in wallets]}


def flyy_transactions(req):
    user = flyy_user(req)
    mine = [t for t in reversed(records("flyyTransactions")) if t["extUid"] == user["extUid"]
            and (not req.query.get("reward_type") or t["prizeType"] == req.query["reward_type"])]
    page = int_param(req.query.get("page"), "page") or 1
    return {"success": True, "total": len(mine), "transactions": mine[(page - 1) * 10: page * 10]}


def flyy_referral_figure(req):
    user = flyy_user(req)
    offer = flyy_offer(req.params[0])
    link = f"https://valmera.example/r/{user['referralCode']}"
    count = len([u for u in records("flyyUsers") if u.get("referredBy") == user["extUid"]])
    return {"success": True, "referral_count": count, "share_data": {"referral_code": user["referralCode"], "referral_link": link,
            "referral_message": offer.get("title"), "share_message": f"{offer.get('shareText', 'Join me')} {link}"}}


def flyy_referrals(req):
    user = flyy_user(req)
    offer = next((o for o in records("flyyOffers") if o.get("offerEvents") is not None), {})
    rows = []
    for u in records("flyyUsers"):
        if u.get("referredBy") == user["extUid"]:
            done = u.get("referralEventsDone", [])
            events = [{"eventId": e["id"], "eventName": e["name"], "rewardValue": e["max_reward_referrer"], "completed": e["id"] in done,
                       "minRewardReferrer": e["min_reward_referrer"], "maxRewardReferrer": e["max_reward_referrer"]}
                      for e in offer.get("offerEvents", [])]
            rows.append({"userId": u["extUid"], "userName": u.get("name"), "offerId": offer.get("id", 0), "offerEvents": events,
                         "remindUser": len(done) < len(events), "totalAmountWon": sum(e["rewardValue"] for e in events if e["completed"]),
                         "currencyLabel": offer.get("currencyLabel"), "currencyIconUrl": offer.get("currencyIconUrl")})
    return {"success": True, "referral_code": user["referralCode"], "referrals": rows}


def flyy_remind(req):
    user = flyy_user(req)
    referred = find("flyyUsers", extUid=req.body.get("user_id"), referredBy=user["extUid"])
    if referred is None:
        raise ApiError(404, "Referral not found")
    referred["reminders"] = referred.get("reminders", 0) + 1
    return {"success": True, "message": f"Reminder sent to {referred.get('name')}"}


def flyy_rewards(req):
    user = flyy_user(req)
    mine = [dict(o, ref=str(o["id"])) for o in records("flyyUserOffers") if o["extUid"] == user["extUid"]]
    return {"success": True, "user_offers": [{k: v for k, v in o.items() if k not in ("id", "extUid")} for o in mine]}


def flyy_scratch(req):
    user = flyy_user(req)
    card = find("flyyUserOffers", id=int(req.params[0]), extUid=user["extUid"])
    if card is None:
        raise ApiError(404, "Scratch card not found")
    if card.get("locked") or not card.get("availableNow", True):
        raise ApiError(400, card.get("unlockMessage") or "This card is not available yet")
    if not card.get("scratched"):
        card["scratched"] = True
        if card.get("offerValue"):
            flyy_credit(user, card["offerValue"], card["rewardType"], card.get("rewardTitle") or "Scratch card")
    return {"success": True, "message": card.get("offerMessage"), "user_offer": dict(card, ref=str(card["id"]))}


def flyy_gift_cards(req):
    flyy_user(req)
    return {"success": True, "gift_cards": [{k: v for k, v in g.items() if k != "id"} | {"giftCardId": g["id"]} for g in records("flyyGiftCards")]}


def flyy_gift_card_purchase(req):
    user = flyy_user(req)
    card = find("flyyGiftCards", id=int(req.params[0]))
    if card is None:
        raise ApiError(404, "Gift card not found")
    wallet = flyy_wallet(user, req.body.get("reward_type") or card.get("rewardType", "Coins"))
    if wallet["balance"] < card["currencyReq"]:
        return {"success": False, "message": "You don't have enough tokens"}
    tx = flyy_credit(user, card["currencyReq"], wallet["rewardType"], f"{card['name']} gift card", earned=False, credit_type="gift_card")
    tx["giftCardData"] = {"refNumber": tx["reference"], "createdAt": time.strftime("%Y-%m-%d %H:%M:%S.000000", time.gmtime()),
                          "amount": str(card["value"]), "gcCurrencyCode": card.get("currencyCode"), "tokens": str(card["currencyReq"]),
                          "prName": card["name"], "prImage": card.get("imageUrl"), "name": user.get("name")}
    return {"success": True, "message": "Gift card purchased", "gift_card_order": {"tokens_used": card["currencyReq"], "ref_num": tx["reference"]}}


def flyy_account(req):
    """Keeps the user's payout account (bank account and IFSC, or UPI id)."""
    user = flyy_user(req)
    account = {k: req.body.get(k) for k in ("ac_type", "number", "ifsc", "name", "upi_id")}
    if not (account["upi_id"] or (account["number"] and account["ifsc"])):
        return {"success": False, "message": "Enter the account number and IFSC, or a UPI id"}
    user["account"] = account
    return {"success": True, "message": "Account details saved"}


def flyy_payout(req):
    """Pays the cash wallet's balance out to the given (else the kept) account."""
    user = flyy_user(req)
    if req.body.get("upi_id") or req.body.get("number"):
        result = flyy_account(req)
        if not result["success"]:
            return result
    if not user.get("account"):
        return {"success": False, "message": "Add your account details first"}
    wallet = flyy_wallet(user, "Cash")
    if not wallet.get("redeemable") or wallet["balance"] <= 0:
        return {"success": False, "message": wallet.get("walletMessage") or "Nothing to redeem yet"}
    amount = wallet["balance"]
    flyy_credit(user, amount, "Cash", "Payout to your account", earned=False, credit_type="payout")
    return {"success": True, "message": f"\u20b9{amount} is on its way to your account"}


def flyy_tournaments(req):
    flyy_user(req)
    return {"success": True, "tournaments": [t for t in records("flyyTournaments")]}


def flyy_leaderboard_history(req):
    """Past leaderboards, each with the user's own rank, score and prize where they took part."""
    user = flyy_user(req)
    page = int_param(req.query.get("page"), "page") or 1
    items = records("flyyLeaderboardHistory")
    return {"success": True, "total_pages": max(1, (len(items) + 9) // 10), "current_page": page,
            "data": [{**{k: v for k, v in h.items() if k != "rows"}, "ends_at": h.get("ended_at"),
                      "user_score_data": next(({"rank": r["rank"], "score": r["score"], "prize": r.get("prize", 0)}
                                               for r in h.get("rows", []) if r.get("ext_uid") == user["extUid"]), None)}
                     for h in items[(page - 1) * 10: page * 10]]}


def flyy_leaderboard_history_detail(req):
    flyy_user(req)
    game = find("flyyLeaderboardHistory", id=int(req.params[0]))
    if game is None:
        raise ApiError(404, "Leaderboard not found")
    page = int_param(req.query.get("page"), "page") or 1
    rows = game.get("rows", [])
    pages = max(1, (len(rows) + 9) // 10)
    # Unsuccessful marks the last page.
    return {"success": page < pages, "total_pages": pages, "current_page": page,
            "data": {"leaderboard": [{"name": r.get("user_name"), "mobile": r.get("ext_uid"), "score": r.get("score", 0),
                                      "rank": r.get("rank"), "prize": r.get("prize", 0), "prizeType": game.get("prizeType", "Coins")}
                                     for r in rows[(page - 1) * 10: page * 10]]}}


def flyy_raffle_history(req):
    flyy_user(req)
    page = int_param(req.query.get("page"), "page") or 1
    ended = [r for r in records("flyyRaffles") if r.get("ended")]
    return {"success": True, "total_pages": max(1, (len(ended) + 9) // 10), "current_page": page, "history": ended[(page - 1) * 10: page * 10]}


def flyy_raffle(req):
    """A raffle, by its offer's id or its own, with the last ended raffle's winners; an unknown one answers unsuccessful."""
    flyy_user(req)
    key = int(req.params[0])
    raffle = find("flyyRaffles", offerId=key) or find("flyyRaffles", id=key)
    if raffle is None or raffle.get("ended"):
        return {"success": False, "message": "Invalid Raffle"}
    ended = [r for r in records("flyyRaffles") if r.get("ended")]
    previous = None
    if ended:
        last = ended[-1]
        previous = {"id": last["id"], "title": last.get("title"), "raffle_id": last["id"],
                    "leaderboard": [{"rank": w.get("rank"), "userName": w.get("user_name"), "prize": w.get("prize", 0)} for w in last.get("winners", [])]}
    return {"success": True, "show_attribute": False, "raffle": {
        "id": raffle["id"], "title": raffle.get("title"), "is_live": raffle.get("live", False), "starts_at": raffle.get("startsAt"),
        "ends_at": raffle.get("endsAt"), "prizes": raffle.get("prizes", []), "banner_url": raffle.get("bannerUrl"),
        "description": raffle.get("description"), "currency_label": raffle.get("currencyLabel"), "rules": raffle.get("rules"),
        "reward_title": raffle.get("rewardTitle"), "show_theme": raffle.get("showTheme", "default"),
        "hide_previous_winners": raffle.get("hidePreviousWinners", False), "previous_winners": previous}}


def flyy_raffle_leaderboard(req):
    """A past raffle's winners by rank, and the user's own row when they won."""
    user = flyy_user(req)
    raffle = find("flyyRaffles", id=int(req.params[0]))
    if raffle is None:
        raise ApiError(404, "Raffle not found")
    rows = [{"rank": w.get("rank"), "userName": w.get("user_name"), "prize": w.get("prize", 0)} for w in raffle.get("winners", [])]
    mine = next((r for r, w in zip(rows, raffle.get("winners", [])) if w.get("ext_uid") == user["extUid"]), None)
    return {"success": True, "show_attribute": False, "leaderboard": rows, "user_data": mine, "participants_count": raffle.get("participantsCount", 0)}


def flyy_spin_wheel(req):
    flyy_user(req)
    offer = flyy_offer(req.params[0])
    return {"success": True, "wheel_url": offer.get("wheelUrl")}


def flyy_stamps(req):
    user = flyy_user(req)
    mine = [{"id": str(s["id"]), "logo": s.get("logo"), "count": s.get("count", 0)} for s in records("flyyStamps") if s["extUid"] == user["extUid"]]
    return {"success": True, "stamps": mine, "rules": [{k: v for k, v in r.items() if k != "id"} for r in records("flyyStampRules")]}


def flyy_gift_share(req):
    """Takes one of the user's stamps out to gift it; the link's token gives it to whoever redeems it."""
    user = flyy_user(req)
    gift = req.body.get("giftBodyParamObject") or {}
    stamp = find("flyyStamps", id=int_param(gift.get("id"), "id", True), extUid=user["extUid"])
    if stamp is None or stamp.get("count", 0) < 1:
        return {"success": False, "message": "No stamp to gift"}
    stamp["count"] -= 1
    token = secrets.token_hex(6)
    stamp.setdefault("shares", []).append(token)
    return {"success": True, "message": "Stamp ready to gift", "shareLink": f"https://valmera.example/gift?share_token={token}&id={stamp['id']}"}


def flyy_gift_redeem(req):
    user = flyy_user(req)
    token = req.query.get("share_token")
    stamp = find("flyyStamps", id=int_param(req.query.get("id"), "id", True))
    if stamp is None or token not in stamp.get("shares", []):
        return {"success": False, "message": "This gift is no longer available"}
    stamp["shares"].remove(token)
    mine = find("flyyStamps", extUid=user["extUid"], name=stamp.get("name"))
    if mine is None:
        mine = dict(stamp, id=flyy_next_id("flyyStamps"), extUid=user["extUid"], count=0, shares=[])
        records("flyyStamps").append(mine)
    mine["count"] += 1
    return {"success": True, "message": "Gift received"}


def flyy_stamp_campaign(req):
    """The live stamp campaign with the given user's stamps, the ways to earn them and the campaign's rewards."""
    user = flyy_user(req)
    if req.query.get("user_id") != user["extUid"]:
        raise ApiError(403, "Not this user")
    campaign = find("flyyStampCampaigns", live=True)
    if campaign is None:
        return {"success": False, "message": "No stamp campaign is running"}
    stamps = [{"id": str(s["id"]), "logo": s.get("logo"), "count": s.get("count", 0)} for s in records("flyyStamps") if s["extUid"] == user["extUid"]]
    offers = [dict({k: v for k, v in o.items() if k not in ("id", "extUid")}, ref=str(o["id"]))
              for o in records("flyyUserOffers") if o["extUid"] == user["extUid"] and o.get("campaignId") == campaign["id"]]
    return {"success": True, "id": campaign["id"], "name": campaign["name"], "show_theme": campaign.get("showTheme"),
            "single_stamp_rule": campaign.get("singleStampRule"), "game_rules": campaign.get("gameRules"),
            "campaign_banner_1": campaign.get("banner1"), "campaign_banner_2": campaign.get("banner2"), "stamps": stamps,
            "stamp_rules": [{k: v for k, v in r.items() if k != "id"} for r in records("flyyStampRules")], "user_offers": offers}


def flyy_stamp_counts(req):
    user = flyy_user(req)
    if find("flyyStampCampaigns", id=int(req.params[0])) is None:
        raise ApiError(404, "Stamp campaign not found")
    return {"success": True, "stamps_with_count": [{"id": str(s["id"]), "count": s.get("count", 0)} for s in records("flyyStamps") if s["extUid"] == user["extUid"]]}


ROUTES = [
    ("POST", r"flyy/user/login", flyy_login),  # rewards
    ("POST", r"flyy/user/set", flyy_set_user),  # rewards
    ("GET", r"flyy/user/info", flyy_app_info),  # rewards
    ("POST", r"flyy/events", flyy_event),  # rewards
    ("POST", r"flyy/track", flyy_track),  # rewards
    ("GET", r"flyy/offers", flyy_offers_by_tags),  # rewards
    ("GET", r"flyy/offers/list", flyy_offer_list),  # rewards
    ("GET", r"flyy/offers/checkin", flyy_checkin_details),  # rewards
    ("GET", r"flyy/offers/(\d+)", flyy_offer_detail),  # rewards
    ("POST", r"flyy/offers/(\d+)/accept-tnc", flyy_accept_tnc),  # rewards
    ("POST", r"flyy/offers/(\d+)/checkin", flyy_check_in),  # rewards
    ("GET", r"flyy/offers/(\d+)/referral", flyy_referral_figure),  # rewards
    ("GET", r"flyy/wallets", flyy_wallets),  # rewards
    ("GET", r"flyy/transactions", flyy_transactions),  # rewards
    ("GET", r"flyy/referrals", flyy_referrals),  # rewards
    ("POST", r"flyy/referrals/remind", flyy_remind),  # rewards
    ("GET", r"flyy/rewards", flyy_rewards),  # rewards
    ("POST", r"flyy/rewards/(\d+)/scratch", flyy_scratch),  # rewards
    ("GET", r"flyy/gift-cards", flyy_gift_cards),  # rewards
    ("POST", r"flyy/gift-cards/(\d+)/purchase", flyy_gift_card_purchase),  # rewards
    ("GET", r"flyy/tournaments", flyy_tournaments),  # rewards
    ("POST", r"flyy/account", flyy_account),  # rewards
    ("POST", r"flyy/payout", flyy_payout),  # rewards
    ("GET", r"flyy/leaderboard/history", flyy_leaderboard_history),  # rewards
    ("GET", r"flyy/leaderboard/history/(\d+)", flyy_leaderboard_history_detail),  # rewards
    ("GET", r"flyy/raffles/history", flyy_raffle_history),  # rewards
    ("GET", r"flyy/raffles/(\d+)/leaderboard", flyy_raffle_leaderboard),  # rewards
    ("GET", r"flyy/raffles/(\d+)", flyy_raffle),  # rewards
    ("GET", r"flyy/spin-wheel/(\d+)", flyy_spin_wheel),  # rewards
    ("GET", r"flyy/stamps", flyy_stamps),  # rewards
    ("POST", r"flyy/stamps/gift/share", flyy_gift_share),  # rewards
    ("POST", r"flyy/stamps/gift/redeem", flyy_gift_redeem),  # rewards
    ("GET", r"flyy/stamps/campaign", flyy_stamp_campaign),  # rewards
    ("GET", r"flyy/stamps/campaign/(\d+)/counts", flyy_stamp_counts),  # rewards
    ("GET", r"fees/structure", fee_structures),  # feescredits
    ("POST", r"fees/structure", fee_structure_create),  # feescredits
    ("GET", r"v2/notifications/receivers/data", notification_receivers),  # compose
    ("GET", r"fees/record/(\d+)", fee_record),  # Fees
    ("POST", r"fees/record/payment", fee_record_payment),  # Fees
    ("POST", r"fees/record", fee_record_create),
    ("POST", r"students/fees/transactions/pay", student_fees_pay),  # Fees
    ("DELETE", r"v2/notifications/([^/]+)", notification_delete),  # Details
    ("POST", r"v3/utilities/sms_length", sms_length),  # notices
    ("GET", r"v2/org/details/smsRecharge", sms_recharge_details),  # growfees
    ("GET", r"v2/org/details/liveRecharge", live_recharge_details),  # growfees
    ("POST", r"v2/org/smsRecharge", sms_recharge),  # growfees
    ("POST", r"v2/org/liveVideoRecharge", live_recharge),  # growfees
    ("GET", r"v2/attendance/tab/(\d+)", attendance_month),  # batchrest
    ("GET", r"v2/attendance/tab/student/(\d+)", attendance_month),  # batchrest
    ("POST", r"v2/attendance/feedback", attendance_feedback),  # batchrest
    ("POST", r"tutors/students/(\d+)/parents", add_student_parent),  # Attend
    ("GET", r"v2/batches/attendance/history/(\d+)", attendance_sheet),  # Attend
    ("POST", r"v2/batches/markAttendance/(\d+)", save_attendance),  # Attend
    ("PATCH", r"v2/batches/markAttendance/(\d+)", save_attendance),  # Attend
    ("GET", r"v2/enquiries/(\d+)/activities", enquiry_activities),  # enquiry
    ("POST", r"enquiries/(\d+)/activities", enquiry_activity_add),  # enquiry
    ("DELETE", r"enquiries/(\d+)", enquiry_delete),  # enquiry
    ("PATCH", r"enquiries/(\d+)", enquiry_status_update),  # enquiry
    ("PATCH", r"enquiries/(\d+)/activities/(\d+)", enquiry_activity_update),  # enquiry
    ("GET", r"v2/enquiries", enquiry_list),  # enquiry
    ("GET", r"v2/enquiries/sources", enquiry_field_values("source")),  # enquiry
    ("GET", r"v2/enquiries/subjects", enquiry_field_values("subject")),  # enquiry
    ("GET", r"v2/enquiry/caretaker/tutors", enquiry_caretaker_tutors),  # enquiry
    ("GET", r"v2/changemakers", changemakers),  # counselling
    ("POST", r"v2/otp/generate", otp_generate),
    ("POST", r"v2/users/verify", users_verify),
    ("POST", r"v2/otp/retry", otp_generate),  # a resend: a new OTP session for the same body
    ("POST", r"v2/users/login", users_login),
    ("POST", r"users/logout", users_logout),
    ("POST", r"users/refreshAccessToken", refresh_access_token),
    ("GET", r"v2/org/settings/login", org_login_settings),
    ("POST", r"v3/guest/login", guest_login),
    ("GET", r"orgs/([^/]+)/forceUpdate", force_update),
    ("POST", r"v2/users/register", users_register),
    ("POST", r"v2/otp/generate/identification", otp_generate),
    ("POST", r"v2/otp/retry/identification", otp_generate),
    ("POST", r"v3/users/identityVerify", identity_verify),
    ("POST", r"v3/users/verifyemail/update", verify_email_update),
    ("GET", r"v3/users/verify/([^/]+)", email_exists),
    ("GET", r"v3/users/bank/tnc", bank_terms),
    ("GET", r"students/tests/(\d+)/appear", appear_batch_test),
    ("GET", r"tutors/batches", tutor_batches),
    ("GET", r"v2/tutors/batches", tutor_batches),  # feescredits: a fee structure's batches
    ("POST", r"cams/graph-api", graph_api),
    ("GET", r"v2/course/coursesTabList", courses_tab_list),
    ("POST", r"v2/course/recommend/notify", course_recommend_notify),
    ("GET", r"v2/course/recommend/users", course_recommend_users),  # coursepageleft
    ("GET", r"v2/course/config/get", course_config),  # coursepageleft
    ("PUT", r"v2/course/edit", course_edit),  # coursepageleft
    ("GET", r"v2/fees/ezCred/emi/schemes", emi_schemes),  # coursepageleft
    ("GET", r"v2/course/categoryList/get", course_categories),
    ("POST", r"v2/course/subcategory", course_subcategory_create),
    ("GET", r"v2/course/(\d+)", course_detail),
    ("POST", r"v2/course/cart/subscribe", course_cart_subscribe),
    ("POST", r"v2/course/like/update", course_like_update),
    ("POST", r"v2/course/shared/addCourseToLibrary", course_add_to_library),
    ("GET", r"v2/course/live/upcoming", course_live_upcoming),
    ("POST", r"v2/course/live/join/(\d+)", course_live_join),
    ("POST", r"v2/course/cart/signedPayload", course_cart_signed_payload),  # store3
    ("POST", r"v2/course/order/create", course_order_create),  # checkout
    ("GET", r"v2/course/payment/gateways", course_payment_gateways),  # checkout
    ("GET", r"v2/profiles/users/tabs", profile_tabs),
    ("GET", r"v2/profiles/users/data", profile_tab_data),
    ("POST", r"v2/profiles/users/details/update", profile_details_update),
    ("GET", r"fees/record/(\d+)/instalment/(\d+)/reminder", instalment_reminder),
    ("DELETE", r"v2/users", delete_users),
    ("GET", r"v2/users", org_students),
    ("PATCH", r"profiles", update_profile),
    ("GET", r"v2/tutors/student/makeInactive", student_make_inactive),
    ("GET", r"v3/homework/(\d+)/students", homework_students),
    ("GET", r"v3/(\d+)/homeworks", batch_homeworks),  # divm
    ("GET", r"v3/student/homeworks/(\d+)", student_homeworks),  # divm
    ("GET", r"v3/batch/tests/([^/]+)", batch_tests_list),  # divm
    ("GET", r"students/dashboard/batches/([^/]+)", student_batch_tests),  # testsbatch
    ("POST", r"v3/batches/tests/create", practice_test_create),  # testsbatch
    ("POST", r"v2/batches/tests", class_test_create),  # testsbatch
    ("POST", r"v3/homework/bulkapprove/(\d+)", homework_bulk_approve),
    ("GET", r"v2/batches/([^/]+)/students", batch_students),
    ("GET", r"students/(\d+)/batches/([^/]+)/details", student_batch_details),  # batchstudents
    ("DELETE", r"v2/tutors/remove/parent/(\d+)/(\d+)", remove_parent),
    ("POST", r"batches/students/multiple", students_to_batches),
    ("DELETE", r"students/batches/([^/]+)/(\d+)", student_leave_batch),
    ("PATCH", r"v2/batches/student/changeStatus", batch_student_status),
    ("GET", r"v2/batches/details", batches_details),
    ("GET", r"v2/batch/tabs/([^/]+)", batch_tabs_get),
    ("PATCH", r"v2/batch/tabs/([^/]+)", batch_tabs_update),
    ("GET", r"v2/batches/([^/]+)/overview", batch_overview),
    ("POST", r"students/batches/([^/]+)/requests", batch_join_request),
    ("PATCH", r"batches/([^/]+)/requests", batch_requests_update),
    ("GET", r"v2/events", timetable_events),  # timetable
    ("DELETE", r"tutors/events/(\d+)", timetable_event_delete),  # timetable
    ("GET", r"v2/batch/class/", batch_class_timings),
    ("DELETE", r"v2/batch/class/(\d+)", batch_class_delete),
    ("POST", r"v2/batch/class", batch_class_add),  # Classes
    ("PATCH", r"v2/batch/class", batch_class_update),  # Classes
    ("GET", r"v2/batch/subjects", batch_subjects),  # Classes
    ("GET", r"v2/batch/faculties", batch_faculties),  # Classes
    ("GET", r"v3/resource/video/status/([^/]+)", resource_video_status),
    ("GET", r"v2/users/details", user_details),
    ("GET", r"v2/org/details", org_details),
    ("GET", r"v2/org/home/tabs", org_home_tabs),
    ("GET", r"rs/v1/roadblocks", roadblocks),
    ("POST", r"v2/users/youtube/subscriberActivity", youtube_watch),
    ("GET", r"wl/v1/premiumTutors", premium_tutors),
    ("POST", r"v2/cards/(\d+)/items/([^/]+)/interest", card_item_interest),  # card request links
    ("POST", r"v3/receiveCallBack", receive_call_back),
    ("GET", r"tutor/api/v2/diy/shared-test/list/([^/]*)", tutor_shared_tests),
    ("GET", r"student/api/v2/diy/sharedTest/listwithfolder/([^/]*)", student_shared_tests),
    ("GET", r"tutor/api/v2/diy/shared-test/shareable-list/([^/]*)", shareable_tests),
    ("GET", r"tutor/api/v2/diy/batchtest-mapping/([^/]*)", diy_batch_tests),
    ("DELETE", r"tutor/api/v2/diy/folder", delete_test_folders),
    ("PATCH", r"tutor/api/v2/diy/shared-test/update/([^/]+)", update_shared_test),
    ("PATCH", r"tutor/api/v2/diy/folder", rename_test_folder),
    ("POST", r"tutor/api/v2/diy/shared-test", create_shared_tests),
    ("GET", r"v2/tags", list_tags),
    ("POST", r"v2/tags", add_tag),
    ("GET", r"student/api/v2/diy/shared-test/appear/([^/]+)", appear_shared_test),
    ("GET", r"v2/leaderboard/batches/tests/stats/(\d+)", batch_test_leaderboard),
    ("GET", r"v2/course/content/leaderboard/(\d+)", content_leaderboard),
    ("GET", r"v2/notifications", notifications_list),
    ("PUT", r"v2/notifications", notifications_mark_all_read),
    ("PUT", r"v2/notifications/([^/]+)", notification_mark_read),
    ("POST", r"v2/notifications", notification_create),  # testshw
    ("PATCH", r"v2/notifications/([^/]+)", notification_edit),  # testshw
    ("PATCH", r"v2/homeworks/edit", homework_edit),  # testshw
    ("POST", r"v3/(\d+)/homework", homework_create),  # homework
    ("GET", r"v3/student/homework/(\d+)", student_homework_detail),  # homework
    ("POST", r"v3/student/homework/addattachment/(\d+)", lambda req: homework_submit(req, False)),  # homework
    ("POST", r"v3/student/homework/resubmit/(\d+)", lambda req: homework_submit(req, True)),  # homework
    ("POST", r"v2/course/content/test/subjective/submit", subjective_test_submit),  # homework
    ("POST", r"v1/announcement/add", announcement_add),  # testshw
    ("GET", r"v1/announcement/get", announcement_history),  # noticehistory
    ("POST", r"v1/announcement/update", announcement_update),  # noticehistory
    ("GET", r"v2/course/content/get", course_content_get),
    ("GET", r"v2/course/content/updates/get/(\d+)", course_content_updates),
    ("GET", r"test/(\d+)/instructions", test_instructions),
    ("POST", r"test/start", test_start),
    ("POST", r"test/evaluate", test_evaluate),
    ("GET", r"test/(\d+)/student/(\d+)/solutions", test_solutions),
    ("POST", r"v2/event/(\d+)", course_event),
    ("POST", r"v2/course/content/view", content_view),
    ("GET", r"v2/batches/(\d+)/classEvents", batch_class_events),
    ("GET", r"v3/posterTemplateCategories", poster_categories),
    ("GET", r"v3/marketingCollateral", marketing_posters),
    ("POST", r"v3/captureTemplateExport", capture_template_export),
    ("GET", r"v3/marketingVideoCollateral/templateCategories", video_template_categories),
    ("GET", r"v3/marketingVideoCollateral/templates", video_templates),
    ("GET", r"v3/marketingVideoCollateral/video/list", my_marketing_videos),
    ("DELETE", r"v3/marketingVideoCollateral/video/delete/([^/]+)", delete_marketing_video),
    ("GET", r"v3/course/globalFolder/live/folder/list", live_global_folders),
    ("PATCH", r"users/settings", users_settings_update),
    ("DELETE", r"users/devices", users_devices_delete),
    ("GET", r"v2/batches/tests/grades/stats", grades_stats),
    ("PATCH", r"v2/batches/tests/grades/update/stats", grades_update),
    ("GET", r"v2/courses", store_courses),  # storelive
    ("DELETE", r"v2/live/delete/(\d+)", live_session_delete),  # batchvm
    ("POST", r"mm/v3/session/end", live_session_v3_end),  # batchvm
    ("DELETE", r"mm/v3/session", live_session_v3_delete),  # batchvm
    ("POST", r"v2/batches/([^/]+)/study-material", batch_study_material),  # batchvm
    ("POST", r"v3/zoom/profile", zoom_profile),  # livesess
    ("GET", r"v2/courses/list", live_course_list),  # livesess
    ("PATCH", r"v2/batches/archive", batches_archive),  # batchvm
    ("GET", r"v2/live/classes/list/videos", live_classes_listing),  # livestream
    ("GET", r"v2/course/live/videos", live_class_info),  # livestream
    ("DELETE", r"v2/live/video/delete/(\d+)", live_video_delete),  # livestream
    ("GET", r"v2/live/card", live_card),  # livestream
    ("GET", r"v2/course/student/courseDetail/(\d+)", live_session_course_detail),  # livestream
    ("GET", r"conversationContacts", conversation_contacts),  # chatsmall
    ("GET", r"v2/chats/users/get", chat_users),  # chatp
    ("GET", r"v2/chats/filter/get", chat_filters),  # Misc5
    ("GET", r"v2/chats/conversations/check", check_conversation),
    ("POST", r"v2/chats/conversations/add", add_conversation),
    ("GET", r"v2/chats/conversations/get", conversation_messages),
    ("POST", r"v2/chats/message/update", update_chat_message),
    ("GET", r"v2/chats/participants/get", chat_participants),
    ("POST", r"v2/chats/participants/update", update_chat_participants),
    ("POST", r"v2/chats/conversations/update", update_conversation),
    ("POST", r"v2/chats/permissions/update", update_chat_permissions),
    ("GET", r"v2/chats/report/meta/get", chat_report_meta),
    ("POST", r"v2/chats/report/conversation/new", report_conversation),
    ("GET", r"v2/orgCat/get", org_categories),
    ("POST", r"v2/orgCat/map", map_org_categories),
    ("GET", r"v3/customerFeedback/question/(\d*)", feedback_question),
    ("POST", r"v3/customerFeedback/answer", feedback_answer),
    ("GET", r"v2/course/filters", course_filter_options),  # Misc5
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
