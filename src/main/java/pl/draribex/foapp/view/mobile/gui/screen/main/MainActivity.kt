/*
 * Hosts the navigation host with a toolbar and side drawer, and routes deep links to screens.
 * onCreate fixes the orientation and reapplies the stored locale. It then wires the toolbar and
 * drawer to MainViewModel's LiveData and maps each navigation destination back to a Deeplink so
 * the drawer marks the current item. Launch and new-intent deep links, drawer clicks, the search
 * menu item and kids-mode changes all end in handleDeeplink. handleDeeplink handles logout and
 * forced kids mode itself, and otherwise asks the view model for a navigation or browser action.
 * onStop serializes the API info and main menu into shared preferences.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.webkit.WebView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController

import com.google.android.material.snackbar.Snackbar
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.yariksoffice.lingver.Lingver

import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.interactor.ixdador.DeeplinkParser
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.GetMainMenuUseCase
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItemType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.utils.DateUtils
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.MainActivityBinding
import pl.draribex.foapp.view.mobile.gui.BaseActivity
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi
import pl.draribex.foapp.view.mobile.gui.renderer.menu.HeaderMenuItemUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.menu.KidsModeMenuItemUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.menu.StaticMenuItemUiRenderer

import timber.log.Timber

/**
 * Koin supplies the view model and use cases. binding, navController and drawerToggle are lazy, so
 * their first reads in onCreate decide when the content view is set and when the nav host is
 * looked up.
 */
class MainActivity : BaseActivity() {
    val mainViewModel: MainViewModel by viewModel()
    val deeplinkParser: DeeplinkParser by inject<DeeplinkParser>()
    /**
     * Looked up only on first use, which in onCreate comes after binding has set the content view
     * that holds the nav host.
     */
    val navController: NavController by lazy { findNavController(R.id.nav_host_fragment) }
    /**
     * The first read calls setContentView, so it must happen after super.onCreate; in onCreate
     * that first read is setSupportActionBar.
     */
    val binding: MainActivityBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.main_activity)
    }
    val getApiInfoUseCase: GetApiInfoUseCase by inject<GetApiInfoUseCase>()
    val getMainMenuUseCase: GetMainMenuUseCase by inject<GetMainMenuUseCase>()
    /**
     * Assigned in onCreate; the update callback reads it only when the snackbar action is tapped,
     * which is after assignment.
     */
    lateinit var appUpdater: AppUpdater

    @delegate:SuppressLint("RestrictedApi")
    val drawerToggle: ActionBarDrawerToggle by lazy {
        // Zero is passed for both the open and the close description resources.
        ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, 0, 0)
    }

    //region Activity lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are held in sensor portrait and tablets in sensor landscape.
        val requestedOrientation =
            if (!ResUtils.isTablet()) {
                Timber.i("lock orientation portrait")
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                Timber.i("lock orientation landscape")
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        // When the requested orientation differs, setting it may rotate and recreate the activity;
        // isOrientationChanged records whether that rotation is expected.
        if (requestedOrientation != this.requestedOrientation) {
            this.isOrientationChanged = true
            this.setRequestedOrientation(requestedOrientation)
            val (height, width) =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = windowManager.getCurrentWindowMetrics()
                    Pair(metrics.bounds.height(), metrics.bounds.width())
                } else {
                    val metrics = applicationContext.resources.displayMetrics
                    Pair(metrics.heightPixels, metrics.widthPixels)
                }
            // The flag stays true only while the current window does not yet match the target: a
            // tablet window taller than wide, or a phone window wider than tall. For example, a
            // phone window 2340 high and 1080 wide already has height above width, so no rotation
            // is coming and the flag becomes false.
            this.isOrientationChanged =
                if (
                    (height > width && ResUtils.isTablet()) ||
                        (height < width && !ResUtils.isTablet())
                ) {
                    this.isOrientationChanged
                } else {
                    false
                }
        }

        // A WebView is built and destroyed first, and only then does Lingver reapply its stored
        // locale, so the locale set here comes after anything done while creating the WebView.
        WebView(this).destroy()
        Lingver.getInstance().let { lingver ->
            lingver.setLocale(this, lingver.getLocale())
        }

        window.setBackgroundDrawable(null)

        Timber.d("setupUi()")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The toggle listens to drawer slides to animate its indicator.
        binding.drawerLayout.addDrawerListener(drawerToggle)

        binding.categoryContainer.setOnClickListener {
            Timber.d("toolbarClicked")
            mainViewModel.toolbarCategoryClickEvents.onNext(Unit)
        }
        mainViewModel.toolbarConfig.observe(this) {
            // With the drawer disabled it is locked shut, so swipes cannot open it.
            val mode = if (it.isDrawerEnabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            binding.drawerLayout.setDrawerLockMode(mode)

            // Acts only when the indicator state disagrees with backIcon. For example, backIcon
            // true with the indicator still enabled gives true != false, so the toolbar switches
            // to an up arrow that calls onBackPressed.
            if (drawerToggle.isDrawerIndicatorEnabled != !it.backIcon) {
                if (it.backIcon) {
                    drawerToggle.setDrawerIndicatorEnabled(false)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    drawerToggle.setToolbarNavigationClickListener { onBackPressed() }
                } else {
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    drawerToggle.setDrawerIndicatorEnabled(true)
                    drawerToggle.setToolbarNavigationClickListener(null)
                }
            }
        }

        // Header, static, redirect and kids-mode items each get a renderer, and any other type
        // uses the default static renderer. All click handlers go to onDrawerMenuItemClicked, and
        // the kids-mode renderer reads isKidsMode, treating null as off.
        binding.drawerMenuList.setAdapter(
            EnumRendererAdapter.Builder()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(MenuItemType.HEADER, HeaderMenuItemUiRenderer())
                .addRenderer(MenuItemType.STATIC, StaticMenuItemUiRenderer(::onDrawerMenuItemClicked))
                .addRenderer(
                    MenuItemType.REDIRECT,
                    StaticMenuItemUiRenderer(::onDrawerMenuItemClicked)
                )
                .addRenderer(
                    MenuItemType.KID_MODE_SWITCHER,
                    KidsModeMenuItemUiRenderer(::onDrawerMenuItemClicked) { mainViewModel.isKidsMode.value == true }
                )
                .addDefaultRenderer(StaticMenuItemUiRenderer(::onDrawerMenuItemClicked))
                .build()
        )

        // The listener holds the drawer weakly and unregisters itself the first time it finds the
        // drawer gone, so the nav controller does not keep the layout reachable.
        val refDrawer = WeakReference(binding.drawerLayout)
        val drawerDestinationChangedListener =
            object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?
                ) {
                    if (refDrawer.get() == null) {
                        controller.removeOnDestinationChangedListener(this)
                        return
                    }

                    // Destinations opened without arguments leave the drawer selection unchanged.
                    if (arguments == null) return

                    val deeplink = when (destination.id) {
                        R.id.sectionScreenFragment -> {
                            // A missing label throws IllegalStateException from error(). The label
                            // main maps to Home, and any other label maps to a Section carrying
                            // the alphabet flag, which defaults to false.
                            val label = arguments.getString("label")
                                ?: error("Section destination has to have a label")
                            val isAlphabetical = arguments.getBoolean("showAlphabetSection", false)
                            when (label) {
                                "main" -> Deeplink.Home
                                else -> Deeplink.Section(label, isAlphabetical)
                            }
                        }
                        R.id.catalogScreenFragment -> {
                            val label = arguments.getString("label").orEmpty()
                            // A categoryId of 0 or less, which includes the argument's default of
                            // -1, becomes null.
                            val catalogId = arguments.getInt("categoryId")
                                .takeIf { it > 0 }

                            Deeplink.Catalog(label, catalogId)
                        }
                        R.id.searchScreenFragment -> Deeplink.Search
                        R.id.settingsScreenFragment -> Deeplink.Settings
                        R.id.settingsLanguageScreenFragment -> Deeplink.Settings.SelectLanguage
                        R.id.favoritesScreenFragment -> Deeplink.MyList
                        R.id.loginScreenFragment -> Deeplink.Login
                        R.id.myAccountScreenFragment -> Deeplink.UserAccount

                        // Onboarding and social login produce null, so the drawer keeps its
                        // previous selection.
                        R.id.onboardingProcessFragment, R.id.socialMediaLoginScreenFragment -> null

                        R.id.detailsScreenFragment -> {
                            // The type string must equal an IxdaDorItem.Type name exactly. An
                            // unknown name, or an itemId that is missing (default -1) or not above
                            // zero, throws IllegalStateException.
                            val type = arguments.getString("type")?.let { type ->
                                IxdaDorItem.Type.values().find { it.name == type }
                            }
                            val itemId = arguments.getInt("itemId", -1)
                                .takeIf { it > 0 }
                            if (type == null) {
                                error("Detail destination has to have a type")
                            }
                            if (itemId == null) {
                                error("Detail destination has to have a itemId")
                            }
                            Deeplink.Detail(type, itemId)
                        }
                        else -> {
                            // Unmapped destinations are logged as warnings and select
                            // Deeplink.Unknown.
                            Timber.w(
                                IllegalStateException(
                                    "Not handled destination: label=${destination.label} (id=${destination.id})"
                                )
                            )
                            Deeplink.Unknown()
                        }
                    }

                    // Only a non-null deeplink is handed to the view model to mark the drawer
                    // item.
                    deeplink?.also(mainViewModel::updateDrawerMenuSelectedItem)
                }
            }

        navController.addOnDestinationChangedListener(drawerDestinationChangedListener)

        // The consent banner check is skipped while isOrientationChanged is true, that is, while a
        // rotation is expected to recreate the activity.
        if (!isOrientationChanged) {
            Timber.d("oneTrust: showConsentBanner()")
            if (mainViewModel.shouldShowConsentBanner.invoke()) {
                Timber.d("oneTrust: showConsentBanner() -> showBannerUI()")
                OTPublishersHeadlessSDK(applicationContext).showBannerUI(this)
            }
        }

        // The activity becomes the binding's lifecycle owner so LiveData bound in the layout
        // updates, and pending bindings run now instead of on the next frame.
        binding.lifecycleOwner = this
        binding.setVm(mainViewModel)
        binding.executePendingBindings()

        Timber.d("loadData()")
        // A language that differs from Lingver's, ignoring case, sets the new locale, updates
        // DateUtils and restarts the activity.
        mainViewModel.currentLanguageLiveData.observe(this) { language ->
            if (!language.equals(Lingver.getInstance().getLanguage(), true)) {
                Lingver.getInstance().setLocale(this, language)
                DateUtils.update(language)
                restartActivity()
            }
        }
        // The callback shows an indefinite snackbar whose action asks appUpdater to complete the
        // update.
        appUpdater = AppUpdater(this) {
            Snackbar.make(binding.root, ResProvider.getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE).apply {
                setAction(ResProvider.getString(R.string.update_instal_now)) {
                    appUpdater.completeUpdate()
                }
                show()
            }
        }

        // A launch deep link is handled first, and its result decides whether the first kids-mode
        // value is skipped.
        val isDeeplinkHandled = handleDeeplinkIntent(intent)
        // Kids-mode changes navigate Home. distinctUntilChanged drops repeats, and skip(1) drops
        // the first value when a deep link was just handled, so that link is not replaced by Home.
        // Null values are filtered out.
        val observable = mainViewModel.trackIsKidsMode.invoke()
            .distinctUntilChanged()
            .let { obs ->
                if (isDeeplinkHandled) {
                    obs.skip(1)
                } else {
                    obs
                }
            }
            .filter {
                it != null
            }

        // Each value becomes Deeplink.Home and is handled on the main thread. Errors are only
        // logged, and the subscription is added to onDestroyDisposables.
        observable
            .map { Deeplink.Home }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleDeeplink(it) }, { Timber.e(it) })
            .addTo(onDestroyDisposables)

        // Only an INTERNET_DISCONNECTED AppException navigates, and not when the offline screen is
        // already current, so repeated errors do not push it again.
        mainViewModel.errorLiveData.observe(this) {
            if (it is AppException && it.type == AppException.Type.INTERNET_DISCONNECTED) {
                if (navController.currentDestination?.id != R.id.offlineScreenFragment) {
                    navController.navigate(R.id.action_global_offlineScreenFragment)
                }
                Timber.d("AppException.Type.INTERNET_DISCONNECTED")
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Synced once onCreate and state restoration are done, so the indicator matches whether
        // the drawer is open.
        drawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent) {
        Timber.d("onNewIntent intent=%s", "$intent extras=${intent.extras?.let { extras -> "{$extras data=${extras.keySet().joinToString(separator = ", ") { key -> "$key=${extras.get(key)}" }}}" }}")
        // Handling waits until the activity is resumed, so navigation from a new intent runs on a
        // resumed activity.
        lifecycle.coroutineScope.launchWhenResumed {
            handleDeeplinkIntent(intent)
        }
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item navigates to Search and then continues to super, whose result is
        // returned.
        if (item.itemId == R.id.menu_search) {
            handleDeeplink(Deeplink.Search)
        }
        val isHomeItem = item.itemId == android.R.id.home
        // The home button toggles the drawer only while the drawer indicator is showing; with the
        // up arrow shown, the call goes to super.
        if (isHomeItem && drawerToggle.isDrawerIndicatorEnabled) {
            binding.drawerLayout.run {
                if (isDrawerVisible(Gravity.START)) closeDrawer(Gravity.START) else openDrawer(Gravity.START)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1000 with any result other than RESULT_OK finishes the activity; all other
        // results go to super.
        if (requestCode == 1000 && resultCode != Activity.RESULT_OK) {
            finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        // Before stopping, the API info and main menu are Java-serialized, Base64-encoded and
        // written as API_INFO_VALUE and MAIN_MENU_VALUE in the private APP_STATE preferences.
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("APP_STATE", Context.MODE_PRIVATE)
        val apiInfoValue =
            getApiInfoUseCase.getApiInfo()?.let {
                try {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                    objectOutputStream.writeObject(it)
                    objectOutputStream.close()
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                } catch (ex: Exception) {
                    null
                }
            }
        val mainMenuValue =
            getMainMenuUseCase.getMainMenuValue().let {
                try {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                    objectOutputStream.writeObject(it)
                    objectOutputStream.close()
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                } catch (ex: Exception) {
                    null
                }
            }

        val ed = sharedPreferences.edit()
        apiInfoValue?.let {
            ed.putString("API_INFO_VALUE", it)
        }
        mainMenuValue?.let {
            ed.putString("MAIN_MENU_VALUE", it)
        }
        // commit writes synchronously, so the values are stored before super.onStop runs.
        ed.commit()
        super.onStop()
    }

    fun handleDeeplink(deeplink: Deeplink, message: String = "") {
        Timber.d("handleDeeplink deeplink: $deeplink")
        when (deeplink) {
            Deeplink.Logout -> {
                mainViewModel.doLogout()
                // After logout the activity is recreated.
                recreate()
            }
            Deeplink.ForcedKidMode -> {
                val switchKidMode = mainViewModel.switchKidMode
                // Takes the first sign-in status, forces kids mode if it is not already on, and
                // then handles Home on the main thread.
                switchKidMode
                    .getSignInStatus()
                    .firstOrError()
                    .flatMapCompletable(switchKidMode::forceKidsModeIfNot)
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(CompletableSource { handleDeeplink(Deeplink.Home) })
                    .fireAndForget("handle deeplink Deeplink.ForcedKidMode")
                    .addTo(onDestroyDisposables)
            }
            else -> {
                // Other deeplinks are resolved by the view model to a navigation action or a
                // browser URL; null means nothing happens.
                mainViewModel.getNavDestinationBaseOnDeeplink(deeplink, message)?.also { navDestination ->
                    when (navDestination) {
                        is DeeplinkAction.Navigate -> {
                            Timber.d("navigate $navDestination")
                            navController.navigate(navDestination.navDirections)
                        }
                        is DeeplinkAction.OpenBrowser -> {
                            startActivity(Intent(Intent.ACTION_VIEW, navDestination.url.toUri()))
                        }
                    }
                }
            }
        }
    }

    fun handleDeeplinkIntent(intent: Intent): Boolean {
        Timber.d("handleDeeplinkIntent intent.action=%s, intent.data= %s", intent.action, intent.data)
        // Only VIEW intents with data are parsed. The data is cleared after handling or after a
        // parse failure, so the same intent is not handled twice.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            try {
                handleDeeplink(deeplinkParser.deeplinkFromString(intent.dataString.orEmpty()))
                intent.data = null
                return true
            } catch (ex: IllegalArgumentException) {
                // An IllegalArgumentException from parsing is reported and false is returned;
                // other exceptions propagate to the caller.
                ex.report(title = "deeplink")
                intent.data = null
            }
        }
        return false
    }

    private fun onDrawerMenuItemClicked(menuItemUi: MenuItemUi) {
        // The item's label is passed as the message along with its in-app link, and then the
        // drawer closes.
        handleDeeplink(menuItemUi.inAppLink, menuItemUi.label)
        binding.drawerLayout.closeDrawer(Gravity.START)
    }
    //endregion
}
