/*
 * Holds the main screen's state and turns deeplinks into navigation actions. Three use-case
 * streams are subscribed in init: language changes are posted to LiveData, menu items are combined
 * with the selected deeplink into a drawer list rebuilt on the main thread, and kids mode is
 * mirrored into a subject. Callers push the selected deeplink and the toolbar mode through the
 * update methods, and those values flow into the same subjects the UI observes.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.onetrust.ShouldShowConsentBannerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi
import timber.log.Timber
import pl.draribex.foapp.apputils.collections.update

class MainViewModel(
    app: Application,
    trackMainMenu: TrackMainMenuUseCase,
    trackCurrentLanguage: TrackCurrentLanguageUseCase,
    private val logout: LogoutUserUseCase,
    val shouldShowConsentBanner: ShouldShowConsentBannerUseCase,
    val switchKidMode: SwitchForcingKidModeOrProfileUseCase,
    val trackIsKidsMode: TrackIsKidsModeUseCase
) : BaseViewModel(app) {

    /**
     * Starts with Deeplink.Unknown so the menu pipeline maps the first menu list at once instead
     * of waiting for a selection.
     */
    val drawerMenuSelectedItemDeeplink = BehaviorSubject.createDefault<Deeplink>(Deeplink.Unknown())
    /**
     * A PublishSubject has no initial value and replays nothing, so only subscribers present at
     * the moment of a click receive it.
     */
    val toolbarCategoryClickEvents = PublishSubject.create<Unit>()

    /**
     * Subscribers see ToolbarConfig.onlyLogo until the first setToolbarMode call replaces it.
     */
    private val toolbarModeSubject = BehaviorSubject.createDefault(ToolbarConfig.onlyLogo)
    @JvmField
    val toolbarConfig = toolbarModeSubject.toLiveData(errorLiveData)

    /**
     * Reads false until trackIsKidsMode emits its first distinct value.
     */
    val isKidsMode = BehaviorSubject.createDefault<Boolean>(false)

    @JvmField
    val drawerMenu = ObservableArrayList<MenuItemUi>()
    /**
     * Filled with postValue because the language stream is observed on the computation scheduler,
     * and LiveData rejects setValue off the main thread.
     */
    val currentLanguageLiveData = MutableLiveData<String>()

    init {
        trackCurrentLanguage()
            .observeOn(Schedulers.computation())
            .doOnNext {
                Timber.d("Current language changed=$it")
            }
            .subscribeAndForget(
                onNext = { currentLanguageLiveData.postValue(it) },
                onError = Timber.Forest::e
            )

        // switchMap drops the previous inner subscription on each new menu list, and because the
        // selection is a BehaviorSubject, the new list is mapped at once with the current
        // selection. For example, with three items and Search selected, only the item whose url
        // equals Search is flagged; a later Home selection rebuilds all three.
        trackMainMenu()
            .switchMap { menuItems ->
                drawerMenuSelectedItemDeeplink
                    .doOnNext { selectedDeeplink ->
                        Timber.d("mainMenuItems changed: size=$menuItems selectedDeeplink=$selectedDeeplink")
                    }
                    .map { selectedDeeplink ->
                        menuItems.map { menuItem ->
                            MenuItemUi(
                                item = menuItem,
                                isSelected = menuItem.url == selectedDeeplink
                            )
                        }
                    }
            }
            // The bound drawer list drives a RecyclerView, so it is changed on the main thread only.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeAndForget(onNext = drawerMenu::update)

        // distinctUntilChanged turns true, true, false into true, false, so isKidsMode only
        // re-emits on a real change.
        trackIsKidsMode()
            .distinctUntilChanged()
            .doOnNext {
                Timber.d("IsKidsMode changed=$it")
            }
            .subscribeAndForget(onNext = isKidsMode::onNext, onError = Timber.Forest::e)
    }

    /**
     * Starts logout without waiting for or reporting its result; the subscription is handed to
     * disposeLater.
     */
    fun doLogout() {
        logout()
            .fireAndForget("logout")
            .disposeLater()
    }

    fun getNavDestinationBaseOnDeeplink(deeplink: Deeplink, screenTitle: String = ""): DeeplinkAction? {
        Timber.d("getNavDestinationBaseOnDeeplink deeplink=$deeplink, screenTitle=$screenTitle")
        // The when takes the first matching branch, so SelectLanguage is tested before the broader
        // Settings check. Any deeplink matching no branch, such as Unknown, yields null.
        val action = when (deeplink) {
            is Deeplink.Search -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalSearchScreenFragment()
            )
            is Deeplink.Home -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalSectionScreenFragment("main", false)
            )
            is Deeplink.Section -> {
                // showAlphabetSection comes from the deeplink, while the Home branch always opens
                // the "main" section with it set to false.
                DeeplinkAction.Navigate(
                    MainNavGraphDirections.actionGlobalSectionScreenFragment(deeplink.label, deeplink.showAlphabetSection)
                )
            }
            is Deeplink.Catalog -> {
                // A missing categoryId is passed as -1, and Detail does the same for articleId.
                // screenTitle is used only in this branch.
                DeeplinkAction.Navigate(
                    MainNavGraphDirections.actionGlobalCatalogScreenFragment(deeplink.label, deeplink.categoryId ?: -1, screenTitle = screenTitle)
                )
            }
            is Deeplink.MyList -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalFavoritesScreenFragment()
            )
            is Deeplink.Login -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalLoginScreenFragment()
            )
            is Deeplink.Detail -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalDetailsScreenFragment(
                    deeplink.itemId, deeplink.type.name, deeplink.articleId ?: -1, addToFav = deeplink.addToFavourites
                )
            )
            is Deeplink.UserAccount -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalMyAccountScreenFragment()
            )
            is Deeplink.Settings.SelectLanguage -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalSettingsLanguageScreenFragment()
            )
            is Deeplink.Settings -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalSettingsScreenFragment()
            )
            is Deeplink.WebUrl -> DeeplinkAction.OpenBrowser(deeplink.uri)
            is Deeplink.PasswordReset -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionPasswordDeeplinkToOnboardingProcessFragment(deeplink.token)
            )
            is Deeplink.Watch -> DeeplinkAction.Navigate(
                MainNavGraphDirections.actionGlobalPlaybackActivity(deeplink.itemId, deeplink.type.name)
            )
            else -> {
                Timber.w("Error: Unknown deeplink clicked! Shouldn't happen. deeplink=$deeplink")
                null
            }
        }
        return action
    }

    /**
     * Emitting here makes the menu pipeline rebuild every MenuItemUi with new isSelected flags.
     */
    fun updateDrawerMenuSelectedItem(deeplink: Deeplink) {
        drawerMenuSelectedItemDeeplink.onNext(deeplink)
    }

    /**
     * The new config goes into toolbarModeSubject, which backs the toolbarConfig LiveData.
     */
    fun setToolbarMode(toolbarConfig: ToolbarConfig) {
        Timber.d("setToolbarMode: $toolbarConfig")
        toolbarModeSubject.onNext(toolbarConfig)
    }
}
