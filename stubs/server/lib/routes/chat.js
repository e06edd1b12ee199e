'use strict';
// Private chat and the inbox's lists: opening a conversation with a user, text and image messages
// of a conversation (the live delivery is the one-to-one socket relay in lib/rooms.js), the
// followers one does not follow back, and the official (medal) and system notifications.

const { HttpError } = require('../http-util');
const { str, requireField, pageOf } = require('../rest-util');

const PAGE_SIZE = 15;

module.exports = function chatRoutes(route, state) {
  // notices: { id, user_id, kind: 'system' | 'medal', title, description, link, image_path, created_at }
  if (!state.notices) state.notices = [];

  const page = (ctx, list, json) => {
    const { current, last, items } = pageOf(ctx, list, PAGE_SIZE);
    return { success: true, data: items.map(json), links: {}, meta: { current_page: current, last_page: last } };
  };

  const conversationOf = (ctx) => {
    const conversation = state.conversations.get(String(ctx.params.uid));
    if (!conversation || !conversation.user_ids.includes(ctx.user.id)) throw new HttpError(404, 'Conversation not found.');
    return conversation;
  };

  // Stores a message of the caller in the conversation; answered as a ChatDataItem.
  const addMessage = (ctx, conversation, type, value) => {
    const message = {
      uid: state.messageUid(),
      conversation: conversation.uid,
      type,
      value,
      sender_id: ctx.user.id,
      receiver_id: conversation.user_ids.find((id) => id !== ctx.user.id),
      created_at: new Date().toISOString(),
      meta: {},
      seen: false,
    };
    conversation.messages.push(message);
    return { success: true, data: messageJson(message, conversation) };
  };

  const messageJson = (m, conversation) => ({
    id: conversation.messages.indexOf(m) + 1,
    conversation: m.conversation,
    uid: m.uid,
    receiver_id: m.receiver_id,
    sender_id: m.sender_id,
    read_at: m.seen ? m.created_at : null,
    created_at: m.created_at,
    type: m.type,
    value: m.value,
  });

  // The conversation between the caller and the user, opened if there was none.
  route('POST', 'users/:id/conversations', (ctx) => {
    const other = state.userById(ctx.params.id);
    if (!other) throw new HttpError(404, 'User not found.');
    if (other.id === ctx.user.id) throw new HttpError(422, 'You cannot chat with yourself.');
    const conversation = state.conversationBetween(ctx.user, other);
    return { success: true, data: { id: [...state.conversations.keys()].indexOf(conversation.uid) + 1, uid: conversation.uid } };
  });

  route('POST', 'conversations/:uid/messages', (ctx) =>
    addMessage(ctx, conversationOf(ctx), 'text', requireField(ctx.fields, 'value')));

  // Multipart part "value": the image; the message's value is its URL.
  route('POST', 'conversations/:uid/messages/image', (ctx) => {
    const conversation = conversationOf(ctx);
    const image = [].concat((ctx.files && ctx.files.value) || [])[0];
    if (!image || image.data.length === 0) throw new HttpError(422, 'The value field is required.');
    const isJpeg = image.data[0] === 0xff && image.data[1] === 0xd8;
    const path = state.storeFile(image.data, isJpeg ? 'image/jpeg' : image.contentType, isJpeg ? 'jpg' : 'png');
    return addMessage(ctx, conversation, 'image', state.url(ctx.base, path));
  });

  // Users who follow :id and whom :id does not follow back (the follow requests).
  route('GET', 'users/:id/followers-not-following', (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'User not found.');
    const followers = [...state.users.values()].filter((u) => u.following.has(user.id) && !user.following.has(u.id));
    return page(ctx, followers, (u) => state.userJson(u, ctx.base, ctx.user));
  });

  const notices = (kind) => (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'User not found.');
    const list = state.notices.filter((n) => n.kind === kind && (n.user_id === null || n.user_id === user.id)).reverse();
    return page(ctx, list, (n) => ({
      id: n.id,
      title: n.title,
      description: n.description,
      link: n.link,
      image_path: state.url(ctx.base, n.image_path),
      created_at: n.created_at,
    }));
  };
  route('GET', 'users/:id/notifications', notices('system'));
  route('GET', 'users/:id/medal-notifications', notices('medal'));

  // Tests: a notice (kind system or medal) for one user (user_id) or everyone (no user_id).
  route('POST', 'test/notifications', (ctx) => {
    const kind = str(ctx.fields.kind) === 'medal' ? 'medal' : 'system';
    const notice = {
      id: state.notices.length + 1,
      user_id: ctx.fields.user_id ? Number(str(ctx.fields.user_id)) : null,
      kind,
      title: requireField(ctx.fields, 'title'),
      description: str(ctx.fields.description) || '',
      link: str(ctx.fields.link) || '',
      image_path: str(ctx.fields.image_path) || '',
      created_at: new Date().toISOString(),
    };
    state.notices.push(notice);
    return { success: true, data: notice };
  }, { auth: false });

  // Tests: the messages of a conversation as the server holds them.
  route('GET', 'test/conversations/:uid', (ctx) => {
    const conversation = state.conversations.get(String(ctx.params.uid));
    if (!conversation) throw new HttpError(404, 'Conversation not found.');
    return { success: true, data: conversation.messages.map((m) => messageJson(m, conversation)) };
  }, { auth: false });
};
