/*
 * Registers the app's dependency graph with Koin: view models, the Agora player service, the
 * OPRepoImp repository, and the network stack of logging interceptor, OkHttp builder, Retrofit and
 * RetrofitServices. Koin builds each entry lazily on its first request, so the order of
 * declarations inside the block does not matter. Each get() argument is resolved by type from
 * whatever definitions are loaded. A single entry is created once and then handed to every caller,
 * so its state is shared. A factory entry is built anew on each request.
 */
package com.calvemex.lite.di

import com.calvemex.lite.base.JoiningRoomViewModel
import com.calvemex.lite.network.api.RetrofitServices
import com.calvemex.lite.services.AgoraPlayerServices
import com.calvemex.lite.ui.activity.chat.ChatViewModel
import com.calvemex.lite.ui.activity.create_family.CreateFamilyViewModel
import com.calvemex.lite.ui.activity.create_room.CreateRoomViewModel
import com.calvemex.lite.ui.activity.family_details.FamilyDetailsViewModel
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.activity.login.ui.register.UpdateProfileViewModel
import com.calvemex.lite.ui.activity.room.gifts.GiftsViewModel
import com.calvemex.lite.ui.activity.room.pk_settings.OPRepoImp
import com.calvemex.lite.ui.activity.room.pk_settings.PkViewModel
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import com.calvemex.lite.ui.activity.splash.LoginViewModel
import com.calvemex.lite.ui.fragment.Activtes.ActivityViewMode
import com.calvemex.lite.ui.fragment.black_list.BlackListViewModel
import com.calvemex.lite.ui.fragment.bug_reports.BugReportsViewModel
import com.calvemex.lite.ui.fragment.change_password.ChangePasswordViewModel
import com.calvemex.lite.ui.fragment.check_name.NameCheckViewModel
import com.calvemex.lite.ui.fragment.contribute.ContributeViewModel
import com.calvemex.lite.ui.fragment.home.GamesViewModel
import com.calvemex.lite.ui.fragment.home.HomeRoomsViewModel
import com.calvemex.lite.ui.fragment.moregames.LuckyGameViewMode
import com.calvemex.lite.ui.fragment.my_decorations.MyDecorationsViewModel
import com.calvemex.lite.ui.fragment.post_a_moment.PostAMomentViewModel
import com.calvemex.lite.ui.fragment.post_comments.PostCommentsViewModel
import com.calvemex.lite.ui.fragment.posts.PostsViewModel
import com.calvemex.lite.ui.fragment.profile.CountryViewModel
import com.calvemex.lite.ui.fragment.profile.UserProfileImagesAndDiaryViewModel
import com.calvemex.lite.ui.fragment.room_contributers.RoomContributersViewModel
import com.calvemex.lite.ui.fragment.rooms_of_country.RoomOfCountryViewModel
import com.calvemex.lite.ui.fragment.search.SearchViewModel
import com.calvemex.lite.ui.fragment.store.StoreViewModel
import com.calvemex.lite.ui.fragment.system_notifications.SystemNotificationsViewModel
import com.calvemex.lite.ui.fragment.user_friends.UserFriendsViewModel
import com.calvemex.lite.ui.fragment.wallet.WalletViewModel
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

val modules = module {
    // These two view models are singles, so every screen that injects them gets the same instance,
    // and its data outlives any one screen until the Koin container is stopped.
    single { HomeRoomsViewModel() }
    single { PostsViewModel() }
    // Factory entries like this give each injecting screen a fresh view model, so nothing carries
    // over between separate requests.
    factory { LoginViewModel() }
    factory { JoiningRoomViewModel() }
    factory { NameCheckViewModel() }
    factory { UserProfileViewModel() }
    factory { ChangePasswordViewModel() }
    factory { CreateRoomViewModel() }
    factory { RoomSettingsViewModel() }
    factory { GamesViewModel() }
    factory { ContributeViewModel() }
    single { SystemNotificationsViewModel() }
    factory { MyDecorationsViewModel() }
    factory { StoreViewModel() }
    factory { FamilyDetailsViewModel() }

    single { UserProfileImagesAndDiaryViewModel() }
    single { CountryViewModel() }
    factory { RoomOfCountryViewModel() }
    factory { UserFriendsViewModel() }
    factory { RoomContributersViewModel() }
    factory { PostCommentsViewModel() }

    single { GiftsViewModel() }
    single { ActivityViewMode() }
    // androidContext() throws unless startKoin was given a context, so this service can only be
    // built after that setup has run.
    single { AgoraPlayerServices(androidContext()) }
    single { BugReportsViewModel() }
    single { LuckyGameViewMode() }

    factory { BlackListViewModel() }
    factory { SearchViewModel() }
    factory { CreateFamilyViewModel() }
    factory { WalletViewModel() }
    factory { ChatViewModel() }
    factory { PostAMomentViewModel() }
    factory { UpdateProfileViewModel() }
    // get() supplies provideRetrofit's argument by its declared type. If no loaded definition
    // matches, resolution fails at first use rather than at startup.
    single<Retrofit> { provideRetrofit(get()) }
    single<OkHttpClient.Builder> { provideOkHttpClientBuilder() }
    single {OPRepoImp()}
    // Each request yields a new PkViewModel. The dependency that get() resolves for it is shared
    // across those instances whenever its matching definition is a single.
    factory {  PkViewModel(get()) }
    single<HttpLoggingInterceptor> { provideLoggingInterceptor() }
    single<RetrofitServices> { provideRetroService(get()) }
}
