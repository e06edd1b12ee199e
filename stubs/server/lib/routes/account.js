'use strict';
// Account endpoints: sign-in (id + password, social and phone), credentials, the splash
// banner's trending person, own and other users' profiles, profile update, password, status.

const { HttpError } = require('../http-util');
const { str, requireField, rot41Encode, hmacHex, PROVIDERS } = require('../rest-util');

module.exports = function accountRoutes(route, state) {
  const loginAnswer = (ctx, user, message) => {
    const { fields } = ctx;
    user.fcm_token = str(fields.fcm_token) || user.fcm_token;
    user.device_id = str(fields.device_id) || user.device_id;
    user.platform = str(fields.platform) || user.platform;
    user.ip = str(fields.ip) || ctx.req.socket.remoteAddress;
    state.touch(user);
    const token = state.issueToken(user);
    return { success: true, data: state.userJson(user, ctx.base), meta: { token, message } };
  };

  // Social (google/facebook) and phone sign-in; an unknown account is created.
  route('POST', 'auth/login/social', (ctx) => {
    const { fields } = ctx;
    const provider = str(fields.provider_name);
    const providerId = str(fields.provider_id);
    const phone = str(fields.phone);
    let user = null;
    if (provider && providerId) {
      if (!PROVIDERS.includes(provider)) throw new HttpError(422, `Unknown provider ${provider}.`);
      user = state.userByProvider(provider, providerId);
    } else if (phone) {
      user = state.userByPhone(phone);
    } else {
      throw new HttpError(422, 'A provider account or a phone number is required.');
    }
    if (user) return loginAnswer(ctx, user, 'Logged in.');
    const email = str(fields.email);
    user = state.createUser({
      name: str(fields.name),
      // the phone sign-in sends the phone number in the email field
      email: email && email.includes('@') ? email : null,
      profile_image: str(fields.profile_image) || null,
      provider_name: provider,
      provider_id: providerId,
      phone_number: provider ? null : phone,
    });
    return loginAnswer(ctx, user, 'Account created.');
  }, { auth: false });

  // Sign-in with the display uid and password.
  route('POST', 'auth/login', (ctx) => {
    const uid = requireField(ctx.fields, 'uid');
    const password = requireField(ctx.fields, 'password');
    const user = state.userByUid(uid.trim());
    if (!user) throw new HttpError(422, 'No account has this ID.');
    if (!user.password || user.password !== password) throw new HttpError(422, 'The password is wrong.');
    if (user.status === 'blocked') throw new HttpError(440, 'This account is blocked.');
    return loginAnswer(ctx, user, 'Logged in.');
  }, { auth: false });

  // The person shown on the splash banner: the top user by points, karizma and followers.
  route('GET', 'users/trending', (ctx) => {
    const rank = (u) => [u.points, u.karizma, state.followersOf(u).length, -u.id];
    const before = (a, b) => {
      const ra = rank(a);
      const rb = rank(b);
      for (let i = 0; i < ra.length; i++) if (ra[i] !== rb[i]) return ra[i] > rb[i];
      return false;
    };
    let top = null;
    for (const u of state.users.values()) if (!top || before(u, top)) top = u;
    const banner = state.catalogue.splash_banner;
    return {
      success: true,
      data: {
        name: top.name,
        image_path: state.url(ctx.base, banner.image_path),
        action: banner.action,
        action_path: String(top.id),
      },
    };
  });

  // Voice/chat credentials, encoded for the app's rot41 decoder.
  route('GET', 'credentials', (ctx) => {
    const appId = state.catalogue.agora_app_id;
    const secret = hmacHex('secret', appId).slice(0, 32);
    return {
      success: true,
      APP_ID: rot41Encode(appId),
      SECRET_KEY: rot41Encode(secret),
      RTM_TOKEN: hmacHex('rtm', appId, ctx.user.uid),
    };
  });

  route('GET', 'users/:id/account', (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'User not found.');
    return { success: true, data: state.userJson(user, ctx.base, ctx.user) };
  });

  route('GET', 'users/:id', (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'User not found.');
    return { success: true, data: state.userJson(user, ctx.base, ctx.user) };
  });

  // Profile update (multipart). Fields left out stay as they are. provider_name with
  // provider_id links that account ("none" unlinks it); phone_number "none" unlinks the phone.
  route('POST', 'profile', (ctx) => {
    const user = ctx.user;
    const { fields, files } = ctx;
    const name = str(fields.name);
    const dob = str(fields.dob);
    const gender = str(fields.gender);
    const bio = str(fields.bio);
    const countryId = str(fields.country_id);
    const provider = str(fields.provider_name);
    const providerId = str(fields.provider_id);
    const phone = str(fields.phone_number);

    if (name !== null && name.trim() === '') throw new HttpError(422, 'The name must not be empty.');
    if (gender !== null && !['male', 'female'].includes(gender)) throw new HttpError(422, 'The gender must be male or female.');
    if (countryId !== null && !state.country(countryId)) throw new HttpError(422, 'Unknown country.');
    if (provider !== null) {
      if (!PROVIDERS.includes(provider)) throw new HttpError(422, `Unknown provider ${provider}.`);
      if (providerId && providerId !== 'none') {
        const other = state.userByProvider(provider, providerId);
        if (other && other.id !== user.id) throw new HttpError(422, `This ${provider} account is linked to another user.`);
      }
    }
    if (phone !== null && phone !== 'none') {
      const other = state.userByPhone(phone);
      if (other && other.id !== user.id) throw new HttpError(422, 'This phone number is linked to another user.');
    }

    if (name !== null) user.name = name.trim();
    if (dob !== null) user.dob = dob;
    if (gender !== null) user.gender = gender;
    if (bio !== null) user.bio = bio;
    if (countryId !== null) user.country_id = Number(countryId);
    if (provider !== null) user.accounts[provider] = !providerId || providerId === 'none' ? null : providerId;
    if (phone !== null) user.phone_number = phone === 'none' ? null : phone;
    const image = [].concat(files.profile_image || [])[0];
    if (image && image.data.length > 0) {
      const ext = /png/i.test(image.contentType) || /\.png$/i.test(image.filename) ? 'png' : 'jpg';
      // the app sends JPEG bytes labelled image/png; answer with what the bytes are
      const isJpeg = image.data[0] === 0xff && image.data[1] === 0xd8;
      const path = state.storeFile(image.data, isJpeg ? 'image/jpeg' : image.contentType, isJpeg ? 'jpg' : ext);
      state.addProfileImage(user, path);
    }
    state.touch(user);
    return { success: true, data: state.userJson(user, ctx.base), meta: { message: 'Profile updated.' } };
  });

  route('POST', 'users/:id/password', (ctx) => {
    const user = ctx.user;
    if (Number(ctx.params.id) !== user.id) throw new HttpError(403, 'You can only change your own password.');
    const password = requireField(ctx.fields, 'password');
    const confirmation = str(ctx.fields.password_confirmation);
    const old = str(ctx.fields.old_password);
    if (user.password && old !== user.password) throw new HttpError(422, 'The old password is wrong.');
    if (password.length < 6) throw new HttpError(422, 'The password must be at least 6 characters.');
    if (confirmation !== password) throw new HttpError(422, 'The password confirmation does not match.');
    user.password = password;
    return { success: true, meta: { status_code: '200', message: 'Password changed.' } };
  });

  // Polled by every activity; a blocked account answers 440.
  route('GET', 'users/me/status', (ctx) => {
    const user = ctx.user;
    if (user.status === 'blocked') throw new HttpError(440, 'This account is blocked.');
    state.touch(user);
    return { success: true, meta: { status_code: '200', message: user.status } };
  });

  route('POST', 'users/active-minutes', (ctx) => {
    const user = ctx.user;
    const minutes = Math.max(0, Math.round((Date.now() - user.last_seen) / 60000));
    user.active_minutes += Math.min(minutes, 1) || 1;
    state.touch(user);
    return { success: true, meta: { status_code: '200', message: `${user.active_minutes} active minutes.` } };
  });

};
