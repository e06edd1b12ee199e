'use strict';
// Family (group) endpoints: create and update a family, its details, members and rooms (paged),
// join, leave, delete, cover, removing a member, transferring the admin, withdrawing the revenue.
// A user belongs to one family at most; the admin is a member and can't leave without a transfer.

const crypto = require('crypto');
const { HttpError } = require('../http-util');
const { str, pageOf } = require('../rest-util');

const PAGE_SIZE = 15;

module.exports = function familyRoutes(route, state) {
  const groupOf = (ctx) => {
    const group = state.groups.get(Number(ctx.params.id));
    if (!group) throw new HttpError(404, 'Family not found.');
    return group;
  };
  const adminOf = (ctx) => {
    const group = groupOf(ctx);
    if (group.admin_id !== ctx.user.id) throw new HttpError(403, 'Only the family admin can do this.');
    return group;
  };
  const message = (text) => ({ success: true, meta: { status_code: '200', message: text } });

  // An uploaded image (multipart file) stored on the server; null when none was sent.
  const storeImage = (files, name) => {
    const image = [].concat(files[name] || [])[0];
    if (!image || image.data.length === 0) return null;
    const isJpeg = image.data[0] === 0xff && image.data[1] === 0xd8;
    return state.storeFile(image.data, isJpeg ? 'image/jpeg' : image.contentType, isJpeg ? 'jpg' : 'png');
  };

  const page = (ctx, list, json) => {
    const { current, last, items } = pageOf(ctx, list, PAGE_SIZE);
    return { success: true, data: items.map(json), meta: { current_page: current, last_page: last } };
  };

  route('POST', 'groups', (ctx) => {
    const { fields, files, user } = ctx;
    const name = (str(fields.name) || '').trim();
    if (!name) throw new HttpError(422, 'The name field is required.');
    if (state.groupOf(user)) throw new HttpError(422, 'You are already in a family.');
    const group = {
      id: state.nextGroupId++,
      uid: crypto.randomBytes(4).toString('hex'),
      name,
      overview: str(fields.short_description) || '',
      code: str(fields.battle_name) || '',
      image: storeImage(files, 'image'),
      cover: null,
      admin_id: user.id,
      members: new Map([[user.id, user.karizma]]),
      earned: 0,
      withdrawn: 0,
      created_at: new Date().toISOString(),
    };
    state.groups.set(group.id, group);
    return { success: true, data: state.groupJson(group, ctx.base, user), meta: { message: 'Family created.' } };
  });

  // Update; fields left out stay as they are.
  route('POST', 'groups/:id', (ctx) => {
    const group = adminOf(ctx);
    const { fields, files } = ctx;
    const name = str(fields.name);
    if (name !== null && name.trim() === '') throw new HttpError(422, 'The name must not be empty.');
    if (name !== null) group.name = name.trim();
    if (str(fields.short_description) !== null) group.overview = str(fields.short_description);
    if (str(fields.battle_name) !== null) group.code = str(fields.battle_name);
    group.image = storeImage(files, 'image') || group.image;
    return { success: true, data: state.groupJson(group, ctx.base, ctx.user), meta: { message: 'Family updated.' } };
  });

  route('GET', 'groups/:id', (ctx) => ({ success: true, data: state.groupJson(groupOf(ctx), ctx.base, ctx.user) }));

  // Members, the admin first, then in the order they joined.
  route('GET', 'groups/:id/members', (ctx) => {
    const group = groupOf(ctx);
    const ids = [group.admin_id, ...[...group.members.keys()].filter((id) => id !== group.admin_id)];
    return page(ctx, ids.map((id) => state.userById(id)), (u) => state.userJson(u, ctx.base, ctx.user));
  });

  // The rooms owned by the members.
  route('GET', 'groups/:id/rooms', (ctx) => {
    const group = groupOf(ctx);
    const rooms = [...state.rooms.values()].filter((r) => group.members.has(r.owner_id));
    return page(ctx, rooms, (r) => state.roomJson(r, ctx.base, ctx.user));
  });

  const removeMember = (group, id) => {
    const user = state.userById(id);
    group.earned += Math.max(0, (user ? user.karizma : 0) - group.members.get(id));
    group.members.delete(id);
  };

  route('DELETE', 'groups/:id/members/:member_id', (ctx) => {
    const group = adminOf(ctx);
    const id = Number(ctx.params.member_id);
    if (!group.members.has(id)) throw new HttpError(422, 'This user is not a member of the family.');
    if (id === group.admin_id) throw new HttpError(422, 'The admin can not be removed.');
    removeMember(group, id);
    return message('Member removed.');
  });

  route('POST', 'groups/:id/join', (ctx) => {
    const group = groupOf(ctx);
    if (state.groupOf(ctx.user)) throw new HttpError(422, 'You are already in a family.');
    group.members.set(ctx.user.id, ctx.user.karizma);
    return message('You joined the family.');
  });

  route('POST', 'groups/:id/leave', (ctx) => {
    const group = groupOf(ctx);
    if (!group.members.has(ctx.user.id)) throw new HttpError(422, 'You are not a member of this family.');
    if (group.admin_id === ctx.user.id) throw new HttpError(422, 'Transfer the admin to another member first.');
    removeMember(group, ctx.user.id);
    return message('You left the family.');
  });

  route('DELETE', 'groups/:id', (ctx) => {
    const group = adminOf(ctx);
    state.groups.delete(group.id);
    return message('Family deleted.');
  });

  route('POST', 'groups/:id/cover', (ctx) => {
    const group = adminOf(ctx);
    const cover = storeImage(ctx.files, 'cover');
    if (!cover) throw new HttpError(422, 'The cover field is required.');
    group.cover = cover;
    return message('Cover updated.');
  });

  route('POST', 'groups/:id/admin', (ctx) => {
    const group = adminOf(ctx);
    const id = Number(str(ctx.fields.administrator_id));
    if (!group.members.has(id)) throw new HttpError(422, 'The new admin must be a member of the family.');
    group.admin_id = id;
    return message('The admin was transferred.');
  });

  // The revenue goes to the admin's wallet as diamonds.
  route('POST', 'groups/:id/withdraw', (ctx) => {
    const group = adminOf(ctx);
    const amount = state.groupRevenue(group);
    if (amount <= 0) throw new HttpError(422, 'There are no earnings to withdraw.');
    group.withdrawn += amount;
    ctx.user.wallet.diamond += amount;
    return message(`${amount} withdrawn.`);
  });
};
