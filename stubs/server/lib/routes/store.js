'use strict';
// Store endpoints: decorations for sale (catalogue), wearing and taking off, buying for oneself or
// for a friend. Buying lowers the buyer's balance. Owned decorations are user.decorations, the
// list rooms.js reads ({ id: catalogue id, quantity, is_main, valid_days: the end date }); gifts
// given by others are also kept in user.received. What a user wears is in their profile
// (state.userJson: level.decoration, effect, chat_box). A gift sent in a room
// (decorations/:id/send) leaves the sender's bag or balance and is logged by state.recordGift.

const { HttpError } = require('../http-util');
const { str, pageOf } = require('../rest-util');

const DAY = 24 * 60 * 60 * 1000;
const PER_PAGE = 15;

module.exports = function storeRoutes(route, state) {
  const catalogueItem = (id) => state.catalogue.decorations.find((d) => d.id === Number(id)) || null;
  const ownedOf = (user) => (user.decorations = user.decorations || []);
  const ownedItem = (user, id) => ownedOf(user).find((o) => Number(o.id) === Number(id)) || null;
  const ownUser = (ctx) => {
    if (Number(ctx.params.id) !== ctx.user.id) throw new HttpError(403, 'You can only change your own decorations.');
    return ctx.user;
  };

  // Adds quantity of a decoration to what the user owns; items with valid days run from now, or
  // from their current end when bought again.
  const give = (user, item, quantity) => {
    let owned = ownedItem(user, item.id);
    if (!owned) {
      owned = { id: item.id, quantity: 0, is_main: false, valid_days: null };
      ownedOf(user).push(owned);
    }
    owned.quantity += quantity;
    if (item.valid_days) {
      const from = Math.max(Date.now(), owned.valid_days ? Date.parse(owned.valid_days) : 0);
      owned.valid_days = new Date(from + Number(item.valid_days) * quantity * DAY).toISOString().slice(0, 10);
    }
  };

  const price = (item, quantity) => (item.is_free ? 0 : item.currency_count * quantity);

  // The wallet currency an item is paid in, after checking that the user's balance pays for it.
  const affordable = (user, item, quantity) => {
    const currency = item.currency_type === 'gold' ? 'gold' : 'diamond';
    if (user.wallet[currency] < price(item, quantity)) {
      throw new HttpError(422, `Not enough ${currency === 'gold' ? 'gold' : 'diamonds'}.`);
    }
    return currency;
  };

  const pay = (user, item, quantity) => {
    user.wallet[affordable(user, item, quantity)] -= price(item, quantity);
  };

  // Takes quantity of an item out of the user's bag when it holds that many, else pays for it.
  const spend = (user, item, quantity) => {
    const owned = ownedItem(user, item.id);
    if (owned && owned.quantity >= quantity) {
      owned.quantity -= quantity;
      if (owned.quantity === 0) ownedOf(user).splice(ownedOf(user).indexOf(owned), 1);
      else if (item.valid_days) {
        owned.valid_days = new Date(Date.parse(owned.valid_days) - Number(item.valid_days) * quantity * DAY).toISOString().slice(0, 10);
      }
    } else {
      pay(user, item, quantity);
    }
  };

  const quantityOf = (ctx) => {
    const quantity = Number(str(ctx.fields.quantity) || 1);
    if (!Number.isInteger(quantity) || quantity < 1) throw new HttpError(422, 'The quantity must be at least 1.');
    return quantity;
  };

  // Items for sale (collection in_store), 15 a page; current_page is the page asked for.
  route('GET', 'decorations', (ctx) => {
    const type = str(ctx.query.type);
    const all = state.catalogue.decorations.filter((d) => !type || d.type === type)
      .map((d) => Object.assign({}, d, { image_path: state.url(ctx.base, d.image_path), gif_path: state.url(ctx.base, d.gif_path) }));
    const { current, last, items } = pageOf(ctx, all, PER_PAGE);
    return { success: true, data: items, meta: { current_page: current, last_page: last, total: all.length } };
  });

  // Wears an owned decoration, taking off the one of its type worn before; theme_id alone sets
  // the user's default room theme.
  route('POST', 'users/:id/decorations/default', (ctx) => {
    const user = ownUser(ctx);
    const id = str(ctx.fields.decoration_id);
    const themeId = str(ctx.fields.theme_id);
    if (id === null && themeId !== null) {
      if (!state.theme(themeId)) throw new HttpError(422, 'Unknown theme.');
      user.theme_id = Number(themeId);
      return { success: true, meta: { status_code: '200', message: 'The theme is set.' } };
    }
    const owned = ownedItem(user, id);
    if (!owned) throw new HttpError(422, 'You do not own this decoration.');
    const type = catalogueItem(owned.id).type;
    for (const o of ownedOf(user)) if (catalogueItem(o.id).type === type) o.is_main = false;
    owned.is_main = true;
    return { success: true, meta: { status_code: '200', message: 'Worn.' } };
  });

  route('DELETE', 'users/:id/decorations/default/:decoration_id', (ctx) => {
    const owned = ownedItem(ownUser(ctx), ctx.params.decoration_id);
    if (!owned) throw new HttpError(422, 'You do not own this decoration.');
    owned.is_main = false;
    return { success: true, meta: { status_code: '200', message: 'Taken off.' } };
  });

  route('POST', 'decorations/:id/buy', (ctx) => {
    const item = catalogueItem(ctx.params.id);
    if (!item) throw new HttpError(404, 'Decoration not found.');
    const quantity = quantityOf(ctx);
    pay(ctx.user, item, quantity);
    give(ctx.user, item, quantity);
    return { success: true, meta: { status_code: '200', message: `${item.name} bought.` } };
  });

  // Gives a decoration to another user. The app buys it first (decorations/:id/buy), so it moves
  // out of the buyer's decorations; without it there the buyer pays here. The friend owns it and
  // has it among the gifts received; its price counts for the buyer among the friend's sponsors.
  route('POST', 'decorations/:id/buy-for-friend', (ctx) => {
    const item = catalogueItem(ctx.params.id);
    if (!item) throw new HttpError(404, 'Decoration not found.');
    const friend = state.userById(str(ctx.fields.friend_id));
    if (!friend) throw new HttpError(422, 'No user has this ID.');
    if (friend.id === ctx.user.id) throw new HttpError(422, 'Choose another user.');
    const quantity = quantityOf(ctx);
    spend(ctx.user, item, quantity);
    give(friend, item, quantity);
    (friend.received = friend.received || []).push({ id: item.id, quantity, from: ctx.user.id, diamonds: price(item, quantity) });
    return { success: true, meta: { status_code: '200', message: `${item.name} sent to ${friend.name}.` } };
  });

  // Whether the user's balance pays for quantity of a gift; answers 422 when it does not.
  route('GET', 'decorations/:id/can-send', (ctx) => {
    const item = catalogueItem(ctx.params.id);
    if (!item) throw new HttpError(404, 'Decoration not found.');
    affordable(ctx.user, item, Number(str(ctx.query.quantity) || 1));
    return { success: true, meta: { status_code: '200', message: 'You can send it.' } };
  });

  // Sends quantity (in all) of a gift to user_ids[] in room_id, shared evenly among them; it
  // comes out of the sender's bag when the bag holds that many, else out of the balance.
  route('POST', 'decorations/:id/send', (ctx) => {
    const item = catalogueItem(ctx.params.id);
    if (!item) throw new HttpError(404, 'Decoration not found.');
    const receivers = [].concat(ctx.fields.user_ids || []).map((id) => state.userById(id));
    if (receivers.length === 0 || receivers.includes(null)) throw new HttpError(422, 'Choose users who exist.');
    const quantity = quantityOf(ctx);
    spend(ctx.user, item, quantity);
    const room = [...state.rooms.values()].find((r) => r.id === Number(str(ctx.fields.room_id)));
    const each = Math.max(1, Math.floor(quantity / receivers.length));
    for (const receiver of receivers) {
      (receiver.received = receiver.received || []).push({ id: item.id, quantity: each, from: ctx.user.id, diamonds: price(item, each) });
      state.recordGift(ctx.user, receiver, item, each, room ? room.uid : null);
    }
    return { success: true, meta: { status_code: '200', message: `${item.name} sent.` } };
  });
};
