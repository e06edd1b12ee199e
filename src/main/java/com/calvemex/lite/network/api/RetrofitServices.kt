package com.calvemex.lite.network.api

import com.calvemex.lite.network.data.ActiveBannerResponse
import com.calvemex.lite.network.data.BackgroundCollectionResponse
import com.calvemex.lite.network.data.BannerResponse
import com.calvemex.lite.network.data.BlacklistResponse
import com.calvemex.lite.network.data.CountryResponse
import com.calvemex.lite.network.data.CreateGroupResponse
import com.calvemex.lite.network.data.CurrencyOffersResponse
import com.calvemex.lite.network.data.DailyGiftsReponse
import com.calvemex.lite.network.data.DataTweetNew
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.FollowersResponse
import com.calvemex.lite.network.data.GiftingResponce
import com.calvemex.lite.network.data.GroupDetailsItem
import com.calvemex.lite.network.data.GroupMembersResponse
import com.calvemex.lite.network.data.GroupRoomsResponse
import com.calvemex.lite.network.data.InitPkResponse
import com.calvemex.lite.network.data.JoinRoomResponse
import com.calvemex.lite.network.data.KeysCredentialResponse
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.MyRoomDataResponse
import com.calvemex.lite.network.data.NewConversationResponse
import com.calvemex.lite.network.data.NewRoomResponse
import com.calvemex.lite.network.data.NotificationsResponse
import com.calvemex.lite.network.data.PostCommentsResponse
import com.calvemex.lite.network.data.PostsResponse
import com.calvemex.lite.network.data.RelationResponse
import com.calvemex.lite.network.data.RoomsResponse
import com.calvemex.lite.network.data.SearchAgencyResponse
import com.calvemex.lite.network.data.SearchAllResponse
import com.calvemex.lite.network.data.SendImageResponse
import com.calvemex.lite.network.data.SenderData
import com.calvemex.lite.network.data.SpecialIDResposne
import com.calvemex.lite.network.data.SubjectsResponse
import com.calvemex.lite.network.data.TagsResponse
import com.calvemex.lite.network.data.ThemesResponse
import com.calvemex.lite.network.data.TopPersonsResponse
import com.calvemex.lite.network.data.TopSponseredResponse
import com.calvemex.lite.network.data.TopTrindingResponce
import com.calvemex.lite.network.data.TrendingPersonResponse
import com.calvemex.lite.network.data.TweetsReponse
import com.calvemex.lite.network.data.UserByIDResponse
import com.calvemex.lite.network.data.UserByIDResponseInAll
import com.calvemex.lite.network.data.UserCPdata
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.network.data.UserStatsResponse
import com.calvemex.lite.network.data.boxModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST API, relative to the server_url setting. The user's token goes in the
 * Authorization header; reads are GET with query parameters, writes are form-encoded (or
 * multipart where files go up) POSTs, and removals are DELETEs.
 */
interface RetrofitServices {

    // Account

    @FormUrlEncoded
    @POST("auth/login/social")
    suspend fun login(
        @Field("provider_name") providerName: String?,
        @Field("provider_id") providerID: String?,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("profile_image") profileImage: String?,
        @Field("fcm_token") fcmToken: String,
        @Field("device_id") deviceId: String,
        @Field("platform") platform: Int,
        @Field("ip") ip: String?,
        @Field("phone") phone: String?
    ): UserLoginResponse

    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(
        @Field("uid") uid: String,
        @Field("password") password: String,
        @Field("fcm_token") fcmToken: String,
        @Field("device_id") deviceId: String,
        @Field("platform") platform: Int,
        @Field("ip") ip: String?
    ): UserLoginResponse

    @GET("users/trending")
    suspend fun getTrendingPerson(@Header("Authorization") token: String): TrendingPersonResponse

    @GET("credentials")
    suspend fun getCredentials(@Header("Authorization") token: String): KeysCredentialResponse

    @GET("users/{id}/account")
    suspend fun getMyProfile(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): UserLoginResponse

    @Multipart
    @POST("profile")
    suspend fun updateProfile(
        @Header("Authorization") token: String,
        @Part("dob") dob: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("bio") bio: RequestBody?,
        @Part("country_id") country_id: RequestBody?,
        @Part profile_image: MultipartBody.Part?,
        @Part("provider_name") provider_name: RequestBody?,
        @Part("provider_id") provider_id: RequestBody?,
        @Part("phone_number") phone_number: RequestBody?
    ): UserLoginResponse

    @FormUrlEncoded
    @POST("users/{id}/password")
    suspend fun changePassword(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("old_password") oldPassword: String,
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String
    ): MessageResponse

    @GET("users/me/status")
    suspend fun checkCurrentStatus(@Header("Authorization") token: String): MessageResponse

    @FormUrlEncoded
    @POST("users/active-minutes")
    fun activeMinutes(
        @Header("Authorization") token: String,
        @Field("user_id") id: Int?
    ): Call<MessageResponse>

    // Users

    @GET("users/{id}")
    suspend fun getUserByID(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): UserByIDResponse

    @GET("users/{id}/profile")
    suspend fun getAllProfileData(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): UserByIDResponseInAll

    @GET("users/{id}/stats")
    suspend fun getUserStats(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): UserStatsResponse

    @GET("users/{id}/medals")
    suspend fun getUserMedals(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): DecorationsResponse

    @GET("users/{id}/effects")
    suspend fun getUserEffect(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): DecorationsResponse

    @GET("users/{id}/room")
    suspend fun getMyRoom(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): MyRoomDataResponse

    @GET("users/{id}/cp")
    suspend fun getCP(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): UserCPdata

    @GET("daily-gifts")
    suspend fun getDailyGifts(@Header("Authorization") token: String): DailyGiftsReponse

    @GET("users/{id}/relations")
    suspend fun getAllRelation(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): RelationResponse

    @GET("users/{id}/top-sponsors")
    suspend fun getTopSponsored(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): TopSponseredResponse

    @GET("rooms/{uid}/group")
    suspend fun groupDetails(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String
    ): GroupDetailsItem

    @GET("rooms/{uid}/box")
    suspend fun roomBox(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String
    ): boxModel

    @POST("users/{id}/follow")
    suspend fun deleteOrAddFollow(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): MessageResponse

    @POST("users/{id}/conversations")
    suspend fun startConversation(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): NewConversationResponse

    @DELETE("profile-images/{id}")
    suspend fun deleteImage(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): MessageResponse

    @GET("users/{id}/visitors")
    suspend fun getVisitors(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): FollowersResponse

    @GET("users/{id}/followers")
    suspend fun usersFollowers(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): FollowersResponse

    @GET("users/{id}/following")
    suspend fun usersFollowing(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): FollowersResponse

    @GET("users/{id}/friends")
    suspend fun usersFriends(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): FollowersResponse

    @GET("users/{id}/followers-not-following")
    suspend fun usersFollowersNotFollowing(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): FollowersResponse

    @GET("users/{id}/blacklist")
    suspend fun getUserBlackList(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): BlacklistResponse

    @POST("users/{id}/blacklist/{user_id}")
    suspend fun blockUser(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Path("user_id") userId: Int
    ): MessageResponse

    @GET("search")
    suspend fun search(
        @Header("Authorization") token: String,
        @Query("query") query: String,
        @Query("type") type: String
    ): SearchAllResponse

    @GET("agencies/{uid}")
    suspend fun searchAgency(
        @Header("Authorization") token: String,
        @Path("uid") uid: String
    ): SearchAgencyResponse

    @POST("agencies/{uid}/join")
    suspend fun joinToAgency(
        @Header("Authorization") token: String,
        @Path("uid") uid: String
    ): MessageResponse

    @GET("users/{id}/notifications")
    suspend fun usersNotifications(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): NotificationsResponse

    @GET("users/{id}/medal-notifications")
    suspend fun usersMedanNotifications(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): NotificationsResponse

    @GET("trending/persons")
    suspend fun getTrendingPersons(
        @Header("Authorization") token: String,
        @Query("type") type: String,
        @Query("currency") currency: String,
        @Query("period") period: String
    ): TopPersonsResponse

    @GET("countries")
    suspend fun getCountries(@Header("Authorization") token: String): CountryResponse

    @GET("tweets")
    suspend fun getTweets(@Header("Authorization") token: String): TweetsReponse

    @GET("gifting")
    suspend fun getGifting(@Header("Authorization") token: String): GiftingResponce

    // Rooms

    @GET("rooms/{uid}")
    suspend fun getRoom(
        @Header("Authorization") token: String,
        @Path("uid") roomId: String
    ): NewRoomResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/can-join")
    suspend fun canJoinRoom(
        @Header("Authorization") token: String,
        @Path("uid") roomId: String,
        @Field("password") password: String?
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms")
    suspend fun addRoom(
        @Header("Authorization") authToken: String,
        @Field("name") name: String,
        @Field("description") desc: String,
        @Field("subject_id") subjectId: Int
    ): NewRoomResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/update")
    suspend fun updateRoom(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Field("name") name: String?,
        @Field("subject_id") subjectId: Int?
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/update")
    suspend fun updateRoom(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String?,
        @Field("name") name: String?,
        @Field("description") desc: String?,
        @Field("subject_id") subjectId: Int?,
        @Field("type") type: String?,
        @Field("is_locked") isLocked: Int?,
        @Field("password") password: String?,
        @Field("welcome_message") message: String?,
        @Field("theme_id") themeId: Int?
    ): MessageResponse

    @GET("subjects")
    suspend fun getSubjects(
        @Header("Authorization") token: String,
        @Query("type") type: String
    ): SubjectsResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/join")
    suspend fun joinToRoom(
        @Header("Authorization") token: String,
        @Path("uid") uid: String,
        @Field("listen_fast_id") listenFastId: Int,
        @Field("fast_msg_id") fastMsgId: Int,
        @Field("second_wait_id") secondWaitId: Int,
        @Field("my_senses_id") mySensesId: Int
    ): JoinRoomResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/name")
    suspend fun updateRoomName(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Field("name") name: String
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/description")
    suspend fun updateRoomDescription(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Field("description") desc: String
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/password")
    suspend fun updateRoomPassword(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String?,
        @Field("is_locked") isLocked: Int?,
        @Field("password") password: String
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/messaging")
    suspend fun updateRoomMessagingStatus(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String?,
        @Field("messaging_active") messagingActive: Int
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/game-price")
    suspend fun updateRoomPriceGame(
        @Header("Authorization") token: String,
        @Path("uid") uid: String,
        @Field("price") price: Int
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/karizma")
    suspend fun updateRoomKarizma(
        @Header("Authorization") token: String,
        @Path("uid") uid: String?,
        @Field("is_open") is_open: Int?
    ): MessageResponse

    @Multipart
    @POST("rooms/{uid}/image")
    suspend fun updateRoomImage(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String?,
        @Part image: MultipartBody.Part?
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/type")
    suspend fun updateRoomType(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String?,
        @Field("type") type: String?
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/theme")
    suspend fun updateTheme(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String?,
        @Field("theme_id") themeId: Int?
    ): MessageResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/welcome-message")
    suspend fun updateRoomWelcomeMessage(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Field("message") message: String
    ): Response<MessageResponse>

    @GET("themes")
    suspend fun getThemes(@Header("Authorization") token: String): ThemesResponse

    @GET("rooms/slider")
    suspend fun getRoomSlider(@Header("Authorization") token: String): BannerResponse

    @GET("backgrounds")
    suspend fun getAllBkThemes(@Header("Authorization") token: String): BackgroundCollectionResponse

    @GET("rooms/{uid}/blacklist")
    suspend fun getRoomBlackList(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Query("page") page: Int
    ): BlacklistResponse

    @DELETE("rooms/{uid}/blacklist/{user_id}")
    suspend fun removeUserFromBlackList(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Path("user_id") userId: Int
    ): MessageResponse

    @POST("rooms/{uid}/blacklist/{user_id}")
    suspend fun addUserToBlackList(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Path("user_id") userId: Int
    ): MessageResponse

    @GET("rooms/{uid}/supervisors")
    suspend fun getRoomSuperVisors(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Query("page") page: Int
    ): FollowersResponse

    @POST("rooms/{uid}/supervisors/{user_id}")
    suspend fun addRoomSuperVisor(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Path("user_id") userId: Int
    ): MessageResponse

    @DELETE("rooms/{uid}/supervisors/{user_id}")
    suspend fun deleteRoomSuperVisor(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Path("user_id") userId: Int
    ): MessageResponse

    /**
     * The room's contributors; an empty chair asks for the whole room.
     */
    @GET("rooms/{uid}/contributors")
    suspend fun getTrendingRoom(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Query("chair") chair: String
    ): TopPersonsResponse

    /**
     * The contributors of one chair of the room.
     */
    @GET("rooms/{uid}/contributors")
    suspend fun getTrendingRoom(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Query("chair") chair: Int
    ): TopPersonsResponse

    @FormUrlEncoded
    @POST("rooms/{uid}/pk")
    suspend fun initPk(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String,
        @Field("type") type: String,
        @Field("period") period: String
    ): InitPkResponse

    @POST("rooms/{uid}/pk/start")
    suspend fun startPk(
        @Header("Authorization") token: String,
        @Path("uid") roomUid: String
    ): InitPkResponse

    @FormUrlEncoded
    @POST("games/{game_id}/lucky-bag")
    suspend fun luckyBagStart(
        @Header("Authorization") token: String,
        @Path("game_id") gameid: String,
        @Field("amount") amount: Int,
        @Field("user_id") userId: Int
    ): Response<Any>

    @GET("rooms")
    suspend fun getRooms(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("collection") collection: String,
        @Query("type") type: String
    ): RoomsResponse

    @GET("rooms/games")
    suspend fun getGamesRooms(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("type") type: String
    ): RoomsResponse

    @GET("rooms/by-subject")
    suspend fun getRoomsBySubjects(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("collection") collection: String,
        @Query("subject_id") subject_id: String
    ): RoomsResponse

    @GET("rooms/fixed")
    suspend fun getFixedRooms(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): RoomsResponse

    @GET("rooms/fixed-discover")
    suspend fun getFixedRoomsDisc(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): RoomsResponse

    @GET("rooms/by-country")
    suspend fun getRoomsByCountry(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("country_id") country_id: String
    ): RoomsResponse

    @GET("banners")
    suspend fun getBanners(@Header("Authorization") token: String): BannerResponse

    @GET("trending/top")
    suspend fun getTopTrending(@Header("Authorization") token: String): TopTrindingResponce

    @GET("trending/stats")
    suspend fun trendingStats(@Header("Authorization") token: String): SenderData

    @FormUrlEncoded
    @POST("tweets")
    suspend fun postTweets(
        @Header("Authorization") token: String,
        @Field("body") body: String,
        @Field("room_id") room_id: Int
    ): DataTweetNew

    @GET("activities/banners")
    suspend fun getActivtBanner(@Header("Authorization") token: String): ActiveBannerResponse

    // Games

    @GET("games")
    suspend fun getGames(@Header("Authorization") token: String): Response<BannerResponse?>

    @GET("games")
    suspend fun getGames(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): BannerResponse

    @GET("games/top")
    suspend fun getGamesTop(@Header("Authorization") token: String): Response<BannerResponse?>

    @GET("games/bottom")
    suspend fun getGamesBottom(@Header("Authorization") token: String): Response<BannerResponse?>

    // Store and gifts

    @GET("decorations")
    suspend fun getDecorations(
        @Header("Authorization") token: String,
        @Query("type") type: String,
        @Query("collection") collection: String,
        @Query("category") category: String,
        @Query("page") page: Int
    ): DecorationsResponse

    @GET("decorations")
    suspend fun getDecorations(
        @Header("Authorization") token: String,
        @Query("type") type: String,
        @Query("collection") collection: String,
        @Query("page") page: Int
    ): DecorationsResponse

    @GET("users/{id}/decorations")
    suspend fun getMyDecorations(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("type") type: String,
        @Query("collection") collection: String,
        @Query("page") page: Int = 1
    ): DecorationsResponse

    /**
     * Sets a decoration, or with currentThemeId a room theme, as the user's default.
     */
    @FormUrlEncoded
    @POST("users/{id}/decorations/default")
    suspend fun setDefaultDecoration(
        @Header("Authorization") token: String,
        @Path("id") userId: Int,
        @Field("decoration_id") decorationId: Int? = null,
        @Field("theme_id") currentThemeId: Int? = null
    ): MessageResponse

    @DELETE("users/{id}/decorations/default/{decoration_id}")
    suspend fun removeDefaultDecoration(
        @Header("Authorization") token: String,
        @Path("id") userId: Int,
        @Path("decoration_id") decorationId: Int
    ): MessageResponse

    @FormUrlEncoded
    @POST("decorations/{id}/buy")
    suspend fun buyDecoration(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("quantity") quantity: Int
    ): MessageResponse

    @FormUrlEncoded
    @POST("decorations/{id}/buy-for-friend")
    suspend fun buyDecorationForFreand(
        @Header("Authorization") token: String,
        @Field("user_id") userId: Int,
        @Path("id") id: Int,
        @Field("friend_id") frindId: Int,
        @Field("quantity") quantity: Int
    ): MessageResponse

    @GET("special-uids")
    suspend fun specialUids(@Header("Authorization") token: String): SpecialIDResposne

    @GET("decorations/{id}/can-send")
    suspend fun canSendDecorations(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("quantity") quantity: Int
    ): MessageResponse

    @FormUrlEncoded
    @POST("decorations/{id}/send")
    suspend fun sendDecorations(
        @Header("Authorization") token: String,
        @Field("sender_id") senderId: Int,
        @Path("id") decorationId: Int,
        @Field("user_ids[]") userIDs: ArrayList<Int>,
        @Field("room_id") roomId: Int?,
        @Field("quantity") quantity: Int
    ): MessageResponse

    // Wallet

    @GET("currency-offers")
    suspend fun currencyOffers(
        @Header("Authorization") token: String,
        @Query("type") type: String
    ): CurrencyOffersResponse

    @GET("currency-offers")
    suspend fun currencyOffers(
        @Header("Authorization") token: String,
        @Query("type") type: String,
        @Query("payment_method_type") payment_method_type: String
    ): CurrencyOffersResponse

    @FormUrlEncoded
    @POST("wallet/transfer-gold")
    suspend fun transfereGold(
        @Header("Authorization") token: String,
        @Field("id") id: Int
    ): MessageResponse

    @FormUrlEncoded
    @POST("currency-offers/{id}/buy")
    suspend fun buyCurrencyOffers(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("payment_response") payment_response: String
    ): MessageResponse

    @FormUrlEncoded
    @POST("currency-offers/{id}/buy")
    suspend fun buyCurrencyOffers(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("payment_response") payment_response: String,
        @Field("payment_method") payment_method: String?
    ): MessageResponse

    // Families

    @Multipart
    @POST("groups")
    suspend fun addGroup(
        @Header("Authorization") token: String,
        @Part("name") name: RequestBody?,
        @Part("short_description") short_description: RequestBody?,
        @Part("battle_name") battle_name: RequestBody?,
        @Part image: MultipartBody.Part?
    ): CreateGroupResponse

    @Multipart
    @POST("groups/{id}")
    suspend fun updateGroup(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Part("name") name: RequestBody?,
        @Part("short_description") short_description: RequestBody?,
        @Part("battle_name") battle_name: RequestBody?,
        @Part image: MultipartBody.Part?
    ): CreateGroupResponse

    @GET("groups/{id}")
    suspend fun getGroup(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): GroupDetailsItem

    @GET("groups/{id}/members")
    suspend fun getGroupsMembers(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): GroupMembersResponse

    @GET("groups/{id}/rooms")
    suspend fun getGroupsRooms(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): GroupRoomsResponse

    @DELETE("groups/{id}/members/{member_id}")
    suspend fun deleteMemberFromGroup(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Path("member_id") memberId: Int
    ): MessageResponse

    @POST("groups/{id}/join")
    suspend fun joinGroup(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): MessageResponse

    @POST("groups/{id}/leave")
    suspend fun leaveGroup(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): MessageResponse

    @DELETE("groups/{id}")
    suspend fun deleteGroup(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): MessageResponse

    @Multipart
    @POST("groups/{id}/cover")
    suspend fun updateCover(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Part cover: MultipartBody.Part?
    ): MessageResponse

    @FormUrlEncoded
    @POST("groups/{id}/admin")
    suspend fun updateAdmin(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("administrator_id") administrator_id: Int?
    ): MessageResponse

    @POST("groups/{id}/withdraw")
    suspend fun withdrawRevenues(
        @Header("Authorization") token: String,
        @Path("id") id: Int?
    ): MessageResponse

    // Posts and chat

    @GET("posts")
    suspend fun getPosts(
        @Header("Authorization") token: String,
        @Query("type") type: String,
        @Query("page") page: Int
    ): PostsResponse

    @GET("users/{id}/posts")
    suspend fun getPostsBy(
        @Header("Authorization") token: String,
        @Path("id") userId: Int,
        @Query("page") page: Int
    ): PostsResponse

    @POST("posts/{id}/favourite")
    suspend fun addPostFavourites(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): MessageResponse

    @DELETE("posts/{id}")
    suspend fun deletePost(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): MessageResponse

    @GET("posts/banners")
    suspend fun getBannersMoment(@Header("Authorization") token: String): BannerResponse

    @GET("tags")
    suspend fun getTags(
        @Header("Authorization") token: String,
        @Query("type") type: String
    ): TagsResponse

    @Multipart
    @POST("posts")
    suspend fun addPost(
        @Header("Authorization") token: String,
        @Part("content") content: RequestBody?,
        @Part("visibility") visibility: RequestBody?,
        @Part("tags") tags: RequestBody?,
        @Part image: MultipartBody.Part?
    ): MessageResponse

    @GET("posts/{id}/comments")
    suspend fun getPostComments(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): PostCommentsResponse

    @FormUrlEncoded
    @POST("posts/{id}/comments")
    suspend fun addPostComments(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("body") body: String
    ): MessageResponse

    @DELETE("comments/{id}")
    suspend fun deleteComment(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): MessageResponse

    @Multipart
    @POST("conversations/{uid}/messages/image")
    suspend fun sendConversationImage(
        @Header("Authorization") authorization: String,
        @Path("uid") id: String,
        @Part value: MultipartBody.Part?
    ): SendImageResponse

    @FormUrlEncoded
    @POST("conversations/{uid}/messages")
    suspend fun sendConversationText(
        @Header("Authorization") authorization: String,
        @Path("uid") id: String,
        @Field("value") value: String?
    ): SendImageResponse

    @Multipart
    @POST("reports")
    suspend fun sendReport(
        @Header("Authorization") token: String,
        @Part("reason") reason: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part("description") description: RequestBody?,
        @Part images: ArrayList<MultipartBody.Part?>?
    ): MessageResponse
}
