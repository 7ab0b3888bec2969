/*
 * Keeps the app's main menu in a BehaviorSubject. The subject is seeded at construction from a
 * serialized list in shared preferences, or with an empty list. Observers read it through
 * getMainMenu, and getMainMenuValue returns the current snapshot. updateMainMenu takes the current
 * profile, picks the kids or normal menu type and, only when that type differs from the last
 * loaded one or force is set, fetches that menu remotely, converts it and pushes it into the
 * subject. getMainMenuEmbeddedItem builds fixed local entries and does not touch the subject.
 */
package pl.draribex.foapp.data.source.ixdador.mainmenu

import android.content.Context
import android.util.Base64
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import pl.draribex.foapp.data.R
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.MenuItemConverter
import pl.draribex.foapp.data.source.ixdador.db.dao.MainMenuLocalItemsDao
import pl.draribex.foapp.data.source.ixdador.enums.MenuType
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.MenuItemType
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo
import timber.log.Timber

class MainMenuRepoImpl(
    private val ctx: Context,
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val profileRepo: ProfileRepo,
    private val styleRepo: StyleRepo,
) : MainMenuRepo {

    /**
     * The subject always holds a value from the start, either the restored list or an empty one,
     * so every new subscriber gets an item at once.
     */
    private val mainMenuSubject: BehaviorSubject<List<MenuItem>> = run {
        val appState = ctx.getSharedPreferences("APP_STATE", 0)
        val encodedSavedMenu = appState.getString("MAIN_MENU_VALUE", null)

        // A menu saved in the app state as "MAIN_MENU_VALUE" is read once and removed from it
        val savedMenu = encodedSavedMenu?.let {
            // The key is removed before decoding, so a stored value that fails to decode is
            // discarded as well and is not read again by a later instance.
            appState.edit().remove("MAIN_MENU_VALUE").commit()
            val bytes = Base64.decode(it, 0)
            val obj =
                try {
                    ObjectInputStream(ByteArrayInputStream(bytes)).readObject()
                } catch (e: Exception) {
                    // Any failure while reading the object gives null, which leads to the empty
                    // default below.
                    null
                }
            obj as List<MenuItem>?
        }

        if (savedMenu != null) {
            BehaviorSubject.createDefault(savedMenu)
        } else {
            BehaviorSubject.createDefault(emptyList<MenuItem>())
        }
    }

    override fun getMainMenu(): Observable<List<MenuItem>> {
        // Emissions pushed from the io thread in updateMainMenu reach subscribers on the
        // computation scheduler.
        return mainMenuSubject.observeOn(Schedulers.computation())
            .doOnNext { }
    }

    /**
     * The subject's value is nullable, so a missing value is returned as an empty list.
     */
    override fun getMainMenuValue(): List<MenuItem> = mainMenuSubject.value.orEmpty()

    /**
     * Always returns two items: the account entry when logged in, otherwise the login entry, both
     * at order -10, followed by a header at -9.
     */
    override fun getMainMenuEmbeddedItem(loggedIn: Boolean, itemIndex: Int, enabled: Boolean, visible: Boolean): List<MenuItem> {
        Timber.d("getMainMenuEmbeddedItem() home=${ctx.getString(R.string.main_menu_item_home)}")
        return listOf(
            if (loggedIn) {
                MenuItem(
                    id = 131,
                    orderNumber = -10,
                    displayType = MenuItemType.STATIC,
                    name = ctx.getString(R.string.my_account),
                    url = Deeplink.UserAccount,
                    iconUrl = MainMenuLocalItemsDao.getStringUri(ctx, R.drawable.ic_user),
                    isRemoteItem = false,
                )
            } else {
                MenuItem(
                    id = 130,
                    orderNumber = -10,
                    displayType = MenuItemType.STATIC,
                    name = ctx.getString(R.string.main_menu_item_login),
                    url = Deeplink.Login,
                    iconUrl = MainMenuLocalItemsDao.getStringUri(ctx, R.drawable.ic_user),
                    isRemoteItem = false,
                )
            },
            MenuItem(
                id = 2,
                orderNumber = -9,
                displayType = MenuItemType.HEADER,
                name = "",
                url = Deeplink.Unknown(),
                iconUrl = null,
                isRemoteItem = false,
            ),
        )
    }

    /**
     * Stays null until the first successful load, so the first updateMainMenu call always fetches.
     */
    private var currentMenuType: MenuType? = null

    /**
     * firstOrError uses only the profile current at call time and does not keep tracking later
     * changes; a lookup error is logged and passed on to the caller.
     */
    override fun updateMainMenu(force: Boolean): Completable =
        profileRepo.trackCurrentProfile().firstOrError()
            .doOnError { Timber.e(it, "updateMainMenu() - error getting profile") }
            .flatMapCompletable { profile ->
                val menuType =
                    when (profile.isKid || styleRepo.isForcedKidMode()) {
                        true -> MenuType.KIDS
                        false -> MenuType.NORMAL
                    }
                // Local to this call: doOnError sets it inside the remote chain, and doOnComplete
                // reads it later in the same subscription.
                var menuLoadFailed = false
                // For example, if the last load was NORMAL and the profile is now a kid, KIDS
                // differs and is fetched; a second KIDS call without force completes without a
                // request.
                if (menuType != currentMenuType || force) {
                    Timber.d("updateMainMenu() profile.name=${profile.name} profile.isKid=${profile.isKid} menuType=${menuType.getName()}")
                    when (menuType) {
                        MenuType.EMPTY -> Completable.fromCallable { mainMenuSubject.onNext(emptyList()) }
                        else -> ixdaDorRemoteService.getMenu(menuType.getName())
                            .subscribeOn(Schedulers.io())
                            .map(MenuItemConverter::pojoListToDomainList)
                            .doOnError {
                                Timber.e(it)
                                // The error does not reach the caller: onErrorReturn below emits
                                // an empty list, which clears the subject, and the Completable
                                // still completes.
                                menuLoadFailed = true
                            }
                            .onErrorReturn { emptyList() }
                            .flatMapCompletable {
                                Completable.fromAction {
                                    Timber.d("flatMapCompletable updateMainMenu() menu.size=${it.size}")
                                    // Because of subscribeOn, this runs on the io scheduler.
                                    mainMenuSubject.onNext(it)
                                }
                            }
                    }.doOnComplete {
                        // Set only after a successful emit, so a failed profile lookup leaves the
                        // old type and the next call retries; a failed menu request does the same.
                        if (!menuLoadFailed) currentMenuType = menuType
                    }
                } else {
                    Completable.complete()
                }
            }
}
