'use strict';
// REST endpoints of the stand-in server. Paths and verbs follow the app's Retrofit interface
// (network/api/RetrofitServices.kt); JSON shapes follow its network/data classes.
//
// Each file in lib/routes exports function (route, state) and registers its endpoints with
//   route(method, 'path/:param/...', handler, { auth: false }?)
// A handler gets ctx = { req, params, query, fields, files, user, base, state } and returns the
// JSON answer (HTTP 200) or throws HttpError(status, message). auth (the default) answers 401
// unless "Authorization: Bearer <token>" names a known user, who is then ctx.user.
// A path with literal segments wins over one with a parameter in the same place
// ('users/trending' before 'users/:id'), whatever the order of registration.

const fs = require('fs');
const path = require('path');
const { rot41Encode } = require('./rest-util');

function createRoutes(state) {
  const routes = [];
  const route = (method, p, handler, opts) => routes.push({ method, path: p, handler, auth: !(opts && opts.auth === false) });
  const dir = path.join(__dirname, 'routes');
  for (const file of fs.readdirSync(dir).filter((f) => f.endsWith('.js')).sort()) {
    require(path.join(dir, file))(route, state);
  }
  const compiled = routes.map((r) => {
    const names = [];
    const segs = r.path.split('/');
    const re = new RegExp('^/' + segs.map((seg) => {
      if (seg.startsWith(':')) {
        names.push(seg.slice(1));
        return '([^/]+)';
      }
      return seg.replace(/[.*+?^${}()|[\]\\]/g, '\\$&');
    }).join('/') + '/?$');
    return Object.assign(r, { re, names, specificity: segs.map((s) => (s.startsWith(':') ? 1 : 0)) });
  });
  // paths of different lengths never match the same request; within a length, literal first
  const cmp = (a, b) => {
    if (a.length !== b.length) return a.length - b.length;
    for (let i = 0; i < a.length; i++) if (a[i] !== b[i]) return a[i] - b[i];
    return 0;
  };
  return compiled.sort((a, b) => cmp(a.specificity, b.specificity));
}

function matchRoute(routes, method, pathname) {
  let pathFound = false;
  for (const r of routes) {
    const m = r.re.exec(pathname);
    if (!m) continue;
    pathFound = true;
    if (r.method !== method) continue;
    const params = {};
    r.names.forEach((n, i) => (params[n] = decodeURIComponent(m[i + 1])));
    return { route: r, params };
  }
  return { route: null, pathFound };
}

module.exports = { createRoutes, matchRoute, rot41Encode };
