#!/usr/bin/env python3
"""Stand-in for the report server on 127.0.0.1:PORT. Prints each report; status 0 if well formed."""
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/applets-trd/vivo/userReqJson":
            return self.send_error(404)
        r = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        print("report:", json.dumps(r, sort_keys=True), flush=True)
        rules = [r.get("srcType") == 1, bool(r.get("pkgName") and r.get("userId")),
                 r.get("userIdType") in (1, 3, 4), r.get("cvType") in (1, 2, 6)]
        data = json.dumps({"status": next((i + 1 for i, ok in enumerate(rules) if not ok), 0)}).encode()
        self.send_response(200)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
