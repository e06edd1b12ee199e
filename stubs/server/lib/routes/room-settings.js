'use strict';
// Room settings endpoints (RoomSettingsActivity and its dialogs, the admins and blacklist screens,
// the backgrounds sheet). The room's admins (owner and supervisors) change it; each change is
// pushed to everyone in the room as room-info-updated.

const { HttpError } = require('../http-util');
const { str, requireField, pageOf, adminRoomOf } = require('../rest-util');

const NAME_MAX = 30;

module.exports = function roomSettingsRoutes(route, state) {
  const changed = (ctx, room, message) => {
    if (state.live) state.live.pushRoomInfo(room, ctx.base);
    return { success: true, meta: { status_code: '200', message } };
  };
  const roomName = (value) => {
    const name = (value || '').trim();
    if (!name) throw new HttpError(422, 'The room needs a name.');
    if (name.length > NAME_MAX) throw new HttpError(422, `A room name has at most ${NAME_MAX} characters.`);
    return name;
  };
  const usersPage = (ctx, ids) => {
    const all = [...ids].map((id) => state.userById(id)).filter(Boolean).map((u) => state.userJson(u, ctx.base, ctx.user));
    const { current, last, items } = pageOf(ctx, all, 15);
    return { success: true, data: items, meta: { current_page: current, last_page: last } };
  };

  route('POST', 'rooms/:uid/name', (ctx) => {
    const room = adminRoomOf(state, ctx);
    room.name = roomName(requireField(ctx.fields, 'name'));
    return changed(ctx, room, 'The room name is changed.');
  });

  route('POST', 'rooms/:uid/welcome-message', (ctx) => {
    const room = adminRoomOf(state, ctx);
    room.welcome_message = requireField(ctx.fields, 'message');
    return changed(ctx, room, 'The welcome message is changed.');
  });

  route('POST', 'rooms/:uid/description', (ctx) => {
    const room = adminRoomOf(state, ctx);
    room.description = requireField(ctx.fields, 'description');
    return changed(ctx, room, 'The description is changed.');
  });

  // The room's topic (subject_id), and with it any of name, description, type, lock and password.
  route('POST', 'rooms/:uid/update', (ctx) => {
    const room = adminRoomOf(state, ctx);
    const f = ctx.fields;
    if (str(f.subject_id) !== null) {
      if (!state.catalogue.subjects.some((s) => s.id === Number(str(f.subject_id)))) throw new HttpError(422, 'Unknown topic.');
      room.subject_id = Number(str(f.subject_id));
    }
    if (str(f.name) !== null) room.name = roomName(str(f.name));
    if (str(f.description) !== null) room.description = str(f.description);
    if (str(f.type) !== null) room.type = str(f.type);
    if (str(f.is_locked) !== null) {
      room.is_locked = str(f.is_locked) === '1';
      room.password = room.is_locked ? str(f.password) : null;
    }
    return changed(ctx, room, 'The room is updated.');
  });

  // is_locked 1 locks the room with password (4 to 12 characters); 0 opens it.
  route('POST', 'rooms/:uid/password', (ctx) => {
    const room = adminRoomOf(state, ctx);
    const lock = str(ctx.fields.is_locked) === '1';
    const password = str(ctx.fields.password) || '';
    if (lock && (password.length < 4 || password.length > 12)) throw new HttpError(422, 'A room password has 4 to 12 characters.');
    room.is_locked = lock;
    room.password = lock ? password : null;
    return changed(ctx, room, lock ? 'The room is locked.' : 'The room is open.');
  });

  // The room's image (multipart "promotional_image").
  route('POST', 'rooms/:uid/image', (ctx) => {
    const room = adminRoomOf(state, ctx);
    const image = [].concat((ctx.files || {}).promotional_image || [])[0];
    if (!image || image.data.length === 0) throw new HttpError(422, 'Choose an image.');
    const isPng = image.data[0] === 0x89 && image.data[1] === 0x50;
    room.image = state.storeFile(image.data, isPng ? 'image/png' : 'image/jpeg', isPng ? 'png' : 'jpg');
    return changed(ctx, room, 'The room image is changed.');
  });

  // The room's background theme.
  route('POST', 'rooms/:uid/theme', (ctx) => {
    const room = adminRoomOf(state, ctx);
    if (!state.theme(str(ctx.fields.theme_id))) throw new HttpError(422, 'Unknown theme.');
    room.theme_id = Number(str(ctx.fields.theme_id));
    return changed(ctx, room, 'The room background is changed.');
  });

  route('GET', 'themes', (ctx) => ({
    success: true,
    data: state.catalogue.themes.map((t) => Object.assign({}, t, { image_path: state.url(ctx.base, t.image_path) })),
  }));

  route('GET', 'rooms/:uid/supervisors', (ctx) => usersPage(ctx, adminRoomOf(state, ctx).supervisors));

  // The owner takes a supervisor's rights away.
  route('DELETE', 'rooms/:uid/supervisors/:user_id', (ctx) => {
    const room = adminRoomOf(state, ctx);
    if (room.owner_id !== ctx.user.id) throw new HttpError(403, 'Only the room owner can do this.');
    if (!room.supervisors.delete(Number(ctx.params.user_id))) throw new HttpError(422, 'This user is not a supervisor.');
    return changed(ctx, room, 'The supervisor is removed.');
  });

  route('GET', 'rooms/:uid/blacklist', (ctx) => usersPage(ctx, adminRoomOf(state, ctx).blacklist));

  // Lets a blocked user into the room again.
  route('DELETE', 'rooms/:uid/blacklist/:user_id', (ctx) => {
    const room = adminRoomOf(state, ctx);
    if (!room.blacklist.delete(Number(ctx.params.user_id))) throw new HttpError(422, 'This user is not blocked.');
    return { success: true, meta: { status_code: '200', message: 'The user can join again.' } };
  });
};
