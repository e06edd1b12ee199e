'use strict';
// Helpers shared by the route modules in lib/routes.

const crypto = require('crypto');
const { HttpError } = require('./http-util');

// The app decodes APP_ID / SECRET_KEY with helper/Extentions.kt rot41Decrypt:
// base64 -> bytes -> each byte minus 41. This is the matching encoder.
function rot41Encode(text) {
  const bytes = Buffer.from(String(text), 'latin1');
  for (let i = 0; i < bytes.length; i++) bytes[i] = (bytes[i] + 41) & 0xff;
  return bytes.toString('base64');
}

const SERVER_SECRET = crypto.randomBytes(16);

function hmacHex(...parts) {
  return crypto.createHmac('sha256', SERVER_SECRET).update(parts.join(':')).digest('hex');
}

function str(v) {
  if (v === undefined || v === null) return null;
  if (Array.isArray(v)) v = v[v.length - 1];
  return String(v);
}

function requireField(fields, name) {
  const v = str(fields[name]);
  if (v === null || v.trim() === '') {
    throw new HttpError(422, `The ${name.replace(/_/g, ' ')} field is required.`, { errors: { [name]: [`The ${name.replace(/_/g, ' ')} field is required.`] } });
  }
  return v;
}

const PROVIDERS = ['facebook', 'google', 'apple'];

// The room of the request's :uid when the caller is one of its admins (owner or supervisor):
// 404 for an unknown room, 403 for anyone else.
function adminRoomOf(state, ctx) {
  const room = state.roomByUid(ctx.params.uid);
  if (!room) throw new HttpError(404, 'This room does not exist.');
  if (!state.isRoomAdmin(room, ctx.user.id)) throw new HttpError(403, 'Only the room admins can do this.');
  return room;
}

// One page of list for the request's ?page= (1 when absent or not a number): its items, the page
// number and the last page number, as the answers' meta carries them.
function pageOf(ctx, list, size) {
  const last = Math.max(1, Math.ceil(list.length / size));
  const current = Math.max(1, Number(str(ctx.query.page)) || 1);
  return { current, last, items: list.slice((current - 1) * size, current * size) };
}

module.exports = { rot41Encode, hmacHex, str, requireField, pageOf, PROVIDERS, adminRoomOf };
