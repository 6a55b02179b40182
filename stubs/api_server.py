#!/usr/bin/env python3
"""Stand-in for the college's API server, for running and testing the app on this machine.

It answers the app's two API addresses, POST /api/event and POST /api/notification, each a
multipart form with the field branch_name, from a data file (data.json beside this script unless
another is named), and serves the pictures that the data file's img URLs name from stubs/images.

    python3 stubs/api_server.py [port [data-file]]      (port 8080 by default)
"""
import email.parser
import json
import os
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
# Each API path: the data file's list it reads, and what an empty answer calls those entries.
LISTS = {"/api/event": ("events", "events"), "/api/notification": ("notifications", "notifications")}


def form_fields(content_type, body):
    """The text fields of a multipart/form-data body, by name."""
    message = email.parser.BytesParser().parsebytes(
        b"Content-Type: " + content_type.encode() + b"\r\n\r\n" + body)
    fields = {}
    for part in message.get_payload() if message.is_multipart() else []:
        name = part.get_param("name", header="content-disposition")
        if name:
            fields[name] = part.get_payload(decode=True).decode("utf-8", "replace")
    return fields


class Handler(BaseHTTPRequestHandler):
    data_file = os.path.join(HERE, "data.json")

    def send(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        if self.path not in LISTS:
            return self.send(404, b"not found", "text/plain")
        length = int(self.headers.get("Content-Length") or 0)
        branch = form_fields(self.headers.get("Content-Type", ""), self.rfile.read(length)).get("branch_name", "")
        key, what = LISTS[self.path]
        with open(self.data_file, encoding="utf-8") as f:
            entries = [e for e in json.load(f).get(key, []) if e.get("branch_name") == branch]
        if entries:
            reply = {"status": "1", "status_msg": entries}
        else:
            reply = {"status": "0", "status_message": "No %s for %s yet." % (what, branch or "this branch")}
        self.send(200, json.dumps(reply).encode(), "application/json")

    def do_GET(self):
        name = os.path.basename(urllib.parse.unquote(self.path.split("?")[0]))
        path = os.path.join(HERE, "images", name)
        if not self.path.startswith("/images/") or not os.path.isfile(path):
            return self.send(404, b"not found", "text/plain")
        with open(path, "rb") as f:
            self.send(200, f.read(), "image/png")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    if len(sys.argv) > 2:
        Handler.data_file = os.path.abspath(sys.argv[2])
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("API server replacement on port %d, data %s" % (server.server_port, Handler.data_file), flush=True)
    server.serve_forever()
