'use strict';
// Wallet endpoints: currency offers (catalogue), buying an offer, exchanging gold for diamonds.
// Only a paid purchase credits: a Play purchase whose JSON says purchased (purchaseState 0) for
// the offer's product, with a purchase token not used before. Card receipts (payment_method visa)
// cannot be checked here and credit nothing.

const { HttpError } = require('../http-util');
const { str, requireField } = require('../rest-util');

module.exports = function walletRoutes(route, state) {
  state.usedPurchaseTokens = state.usedPurchaseTokens || new Set();

  route('GET', 'currency-offers', (ctx) => {
    const type = str(ctx.query.type);
    return { success: true, data: state.catalogue.currency_offers.filter((o) => !type || o.type === type) };
  });

  route('POST', 'currency-offers/:id/buy', (ctx) => {
    const offer = state.catalogue.currency_offers.find((o) => o.id === Number(ctx.params.id));
    if (!offer) throw new HttpError(404, 'Offer not found.');
    const receipt = requireField(ctx.fields, 'payment_response');
    if (str(ctx.fields.payment_method) === 'visa') throw new HttpError(422, 'The card payment could not be verified.');
    let purchase;
    try {
      purchase = JSON.parse(receipt);
    } catch (e) {
      throw new HttpError(422, 'The payment response is not a purchase.');
    }
    if (purchase.productId !== offer.uid) throw new HttpError(422, 'The purchase is not for this offer.');
    if (purchase.purchaseState !== 0) throw new HttpError(422, 'The purchase is not paid.');
    if (!purchase.purchaseToken || state.usedPurchaseTokens.has(purchase.purchaseToken)) {
      throw new HttpError(422, 'This purchase was credited already.');
    }
    state.usedPurchaseTokens.add(purchase.purchaseToken);
    ctx.user.wallet[offer.type === 'gold' ? 'gold' : 'diamond'] += offer.amount;
    return { success: true, meta: { status_code: '200', message: `${offer.amount} ${offer.type} added.` } };
  });

  // Exchanges all of the user's gold for diamonds, one for one.
  route('POST', 'wallet/transfer-gold', (ctx) => {
    const user = ctx.user;
    if (Number(requireField(ctx.fields, 'id')) !== user.id) throw new HttpError(403, 'You can only exchange your own gold.');
    if (user.wallet.gold <= 0) throw new HttpError(422, 'Not enough gold.');
    const gold = user.wallet.gold;
    user.wallet.gold = 0;
    user.wallet.diamond += gold;
    return { success: true, meta: { status_code: '200', message: `${gold} gold exchanged for ${gold} diamonds.` } };
  });
};
