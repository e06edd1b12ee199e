'use strict';
// Request body parsing (JSON, urlencoded, multipart/form-data) and small response helpers.

const MAX_BODY = 20 * 1024 * 1024;

function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    let size = 0;
    req.on('data', (c) => {
      size += c.length;
      if (size > MAX_BODY) {
        reject(Object.assign(new Error('body too large'), { status: 413 }));
        req.destroy();
        return;
      }
      chunks.push(c);
    });
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}

// Repeated keys, and keys written as "name[]", collect into arrays.
function addField(fields, name, value) {
  if (name.endsWith('[]')) {
    const key = name.slice(0, -2);
    if (!Array.isArray(fields[key])) fields[key] = [];
    fields[key].push(value);
    return;
  }
  if (name in fields) {
    if (!Array.isArray(fields[name])) fields[name] = [fields[name]];
    fields[name].push(value);
  } else {
    fields[name] = value;
  }
}

function parseUrlEncoded(text) {
  const fields = {};
  if (!text) return fields;
  for (const pair of text.split('&')) {
    if (!pair) continue;
    const i = pair.indexOf('=');
    const rawName = i < 0 ? pair : pair.slice(0, i);
    const rawValue = i < 0 ? '' : pair.slice(i + 1);
    const dec = (s) => decodeURIComponent(s.replace(/\+/g, ' '));
    addField(fields, dec(rawName), dec(rawValue));
  }
  return fields;
}

function parseHeaderParams(value) {
  // e.g. form-data; name="dob"; filename="a.png"
  const params = {};
  const re = /;\s*([^=;\s]+)\s*=\s*(?:"((?:[^"\\]|\\.)*)"|([^;]*))/g;
  let m;
  while ((m = re.exec(value)) !== null) {
    params[m[1].toLowerCase()] = m[2] !== undefined ? m[2].replace(/\\(.)/g, '$1') : m[3].trim();
  }
  return params;
}

function parseMultipart(buf, boundary) {
  const fields = {};
  const files = {};
  const delim = Buffer.from('--' + boundary);
  let pos = buf.indexOf(delim);
  while (pos >= 0) {
    pos += delim.length;
    // "--" after the delimiter ends the body
    if (buf[pos] === 0x2d && buf[pos + 1] === 0x2d) break;
    if (buf[pos] === 0x0d && buf[pos + 1] === 0x0a) pos += 2;
    const headEnd = buf.indexOf('\r\n\r\n', pos);
    if (headEnd < 0) break;
    const headers = {};
    for (const line of buf.slice(pos, headEnd).toString('utf8').split('\r\n')) {
      const c = line.indexOf(':');
      if (c > 0) headers[line.slice(0, c).trim().toLowerCase()] = line.slice(c + 1).trim();
    }
    const next = buf.indexOf(delim, headEnd + 4);
    if (next < 0) break;
    // the part's data ends with CRLF before the next delimiter
    const data = buf.slice(headEnd + 4, next - 2);
    const disp = parseHeaderParams('x' + (headers['content-disposition'] || '').replace(/^[^;]*/, ''));
    const name = disp.name;
    if (name !== undefined) {
      if (disp.filename !== undefined) {
        const file = { filename: disp.filename, contentType: headers['content-type'] || 'application/octet-stream', data };
        if (name.endsWith('[]')) {
          const key = name.slice(0, -2);
          (files[key] = files[key] || []).push(file);
        } else if (files[name]) {
          files[name] = [].concat(files[name], file);
        } else {
          files[name] = file;
        }
      } else {
        addField(fields, name, data.toString('utf8'));
      }
    }
    pos = next;
  }
  return { fields, files };
}

async function parseBody(req) {
  if (req.method === 'GET' || req.method === 'HEAD') return { fields: {}, files: {} };
  const buf = await readBody(req);
  const type = (req.headers['content-type'] || '').toLowerCase();
  if (type.startsWith('multipart/form-data')) {
    const params = parseHeaderParams('x' + (req.headers['content-type'] || '').replace(/^[^;]*/, ''));
    if (!params.boundary) return { fields: {}, files: {} };
    return parseMultipart(buf, params.boundary);
  }
  if (type.startsWith('application/json')) {
    const text = buf.toString('utf8').trim();
    const fields = text ? JSON.parse(text) : {};
    return { fields: fields && typeof fields === 'object' ? fields : {}, files: {} };
  }
  return { fields: parseUrlEncoded(buf.toString('utf8')), files: {} };
}

function sendJson(res, status, body) {
  const text = JSON.stringify(body);
  res.writeHead(status, {
    'Content-Type': 'application/json; charset=utf-8',
    'Content-Length': Buffer.byteLength(text),
  });
  res.end(text);
}

function sendBytes(res, status, contentType, data) {
  res.writeHead(status, { 'Content-Type': contentType, 'Content-Length': data.length });
  res.end(data);
}

// An error a handler throws to answer with a status and a JSON body.
class HttpError extends Error {
  constructor(status, message, extra) {
    super(message);
    this.status = status;
    this.body = Object.assign({ success: false, message, meta: { status_code: String(status), message } }, extra || {});
  }
}

module.exports = { parseBody, parseUrlEncoded, parseMultipart, sendJson, sendBytes, HttpError };
