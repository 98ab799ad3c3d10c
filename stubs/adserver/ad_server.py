#!/usr/bin/env python3
# Stand-in for the app's ad config server: serves ad_config.json (every placement's switch, frequency,
# strategy and ad units) at /ad/config, the address R.string.ad_config_url points to.
# Usage: python3 stubs/adserver/ad_server.py [port]   (default 8765; the app's setting says localhost:8765)
import http.server
import os
import sys

CONFIG = os.path.join(os.path.dirname(os.path.abspath(__file__)), "ad_config.json")


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        if self.path.split("?")[0] != "/ad/config":
            self.send_error(404)
            return
        with open(CONFIG, "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    print("ad config server on localhost:%d/ad/config" % port, flush=True)
    http.server.ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
