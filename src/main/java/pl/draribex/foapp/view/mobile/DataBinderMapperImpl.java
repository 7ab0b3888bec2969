/*
 * Maps Android layout resource ids and root-view tags to the data binding classes for this
 * package's layouts. A caller passes a root view and an R.layout id to getDataBinder. It turns the
 * id into a private constant through INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag, and
 * builds the binding class whose tag string matches, picking a separate Large class where a
 * layout-large tag exists. getLayoutId goes the other way, from a tag string back to the R.layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through
 * InnerBrLookup. All state is static, filled during class initialization and only read by this
 * class afterwards, while collectDependencies supplies the further mappers that cover layouts
 * outside these tables.
 */
package pl.draribex.foapp.view.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.draribex.foapp.view.mobile.databinding.AboutScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.ActivitySplashBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.AdultContentDialogBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardBannerBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardGenericMediaWhidescreenBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardIndexCharBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardItemBillboardBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardItemBillboardBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.CardItemClipBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardItemEpisodeBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardSeasonBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardSectionBannerBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardSectionBannerBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.CatalogScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CatalogSpinnerItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CategorySelectorItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CollectionItemUiBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsAdvertRowBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsScreenFragmentBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsSeasonsWithEpisodesRowBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.EpisodePlaybackItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.ErrorDialogBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.ExpandableTextViewBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.FavoritesScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.ForgetMeContentDialogBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.FragmentOfflineScreenBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.HorizontalProgressItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.ItemCollectionViewAllBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.ItemViewAllBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.LoginScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.LoginScreenFragmentBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.MainActivityBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MenuItemHeaderBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MenuItemStaticBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MenuKidSwitcherBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MyAccountUserFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MyAccountUserFragmentBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingCaptchaFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingEmailVerificationStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingPasswordStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingPhoneVerificationStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingProcessFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingRegistrationStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingUserSetupStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackOttFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackSeasonsEpisodesBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackStartFromBookmarkBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.RateInfoContainerBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.RateInfoContainerBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.RelatedLinkItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SearchScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SeasonItemTabBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionAlphabetIndexedBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionBannerPagerBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionBannerPagerBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionCollectionBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionColumnsBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionHeaderBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionLeaderboardBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionOneLineBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionTwoLinesBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SendRatingDialogBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsHeaderBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsListItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsScreenFragmentBindingImpl;

/**
 * Instances hold no fields, and every method reads only the static tables, so all instances behave
 * the same. Adding a data-bound layout takes four matching edits: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and one InnerLayoutIdLookup
 * entry per tag variant. Without the case, a known layout id falls out of the switch and yields
 * null. Without the InnerLayoutIdLookup entry, getLayoutId returns 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 62 with no gaps, one per layout, sorted by layout name. 0 is never
   * used because SparseIntArray.get returns 0 for a missing key, and getDataBinder relies on that
   * to tell an unknown layout from a known one. A layout with a layout-large copy still gets one
   * id here, since both copies share one R.layout value.
   */
  private static final int LAYOUT_ABOUTSCREENFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ADULTCONTENTDIALOG = 3;

  private static final int LAYOUT_CARDBANNER = 4;

  private static final int LAYOUT_CARDGENERICMEDIAWHIDESCREEN = 5;

  private static final int LAYOUT_CARDINDEXCHAR = 6;

  /**
   * Covers both card_item_billboard variants, default and layout-large; getDataBinder tells them
   * apart only by the root view's tag, never by this id.
   */
  private static final int LAYOUT_CARDITEMBILLBOARD = 7;

  private static final int LAYOUT_CARDITEMCLIP = 8;

  private static final int LAYOUT_CARDITEMEPISODE = 9;

  private static final int LAYOUT_CARDSEASON = 10;

  /**
   * Also stands for two variants, the default and the layout-large card_section_banner, resolved
   * by tag in getDataBinder.
   */
  private static final int LAYOUT_CARDSECTIONBANNER = 11;

  private static final int LAYOUT_CATALOGSCREENFRAGMENT = 12;

  private static final int LAYOUT_CATALOGSPINNERITEM = 13;

  private static final int LAYOUT_CATEGORYSELECTORITEM = 14;

  private static final int LAYOUT_COLLECTIONITEMUI = 15;

  private static final int LAYOUT_DETAILSADVERTROW = 16;

  /**
   * One id for the default and the layout-large details_screen_fragment; the tag picks
   * DetailsScreenFragmentBindingImpl or its Large counterpart.
   */
  private static final int LAYOUT_DETAILSSCREENFRAGMENT = 17;

  private static final int LAYOUT_DETAILSSEASONSWITHEPISODESROW = 18;

  private static final int LAYOUT_EPISODEPLAYBACKITEM = 19;

  private static final int LAYOUT_ERRORDIALOG = 20;

  private static final int LAYOUT_EXPANDABLETEXTVIEW = 21;

  private static final int LAYOUT_FAVORITESSCREENFRAGMENT = 22;

  private static final int LAYOUT_FORGETMECONTENTDIALOG = 23;

  private static final int LAYOUT_FRAGMENTOFFLINESCREEN = 24;

  private static final int LAYOUT_HORIZONTALPROGRESSITEM = 25;

  private static final int LAYOUT_ITEMCOLLECTIONVIEWALL = 26;

  private static final int LAYOUT_ITEMVIEWALL = 27;

  /**
   * Shared by the default and layout-large login_screen_fragment, which bind to two distinct
   * classes.
   */
  private static final int LAYOUT_LOGINSCREENFRAGMENT = 28;

  private static final int LAYOUT_MAINACTIVITY = 29;

  private static final int LAYOUT_MENUITEMHEADER = 30;

  private static final int LAYOUT_MENUITEMSTATIC = 31;

  private static final int LAYOUT_MENUKIDSWITCHER = 32;

  /**
   * Shared by both my_account_user_fragment variants; the switch case checks the layout-large tag
   * before the default one.
   */
  private static final int LAYOUT_MYACCOUNTUSERFRAGMENT = 33;

  private static final int LAYOUT_ONBOARDINGCAPTCHAFRAGMENT = 34;

  private static final int LAYOUT_ONBOARDINGEMAILVERIFICATIONSTEPFRAGMENT = 35;

  private static final int LAYOUT_ONBOARDINGPASSWORDSTEPFRAGMENT = 36;

  private static final int LAYOUT_ONBOARDINGPHONEVERIFICATIONSTEPFRAGMENT = 37;

  private static final int LAYOUT_ONBOARDINGPROCESSFRAGMENT = 38;

  private static final int LAYOUT_ONBOARDINGREGISTRATIONSTEPFRAGMENT = 39;

  private static final int LAYOUT_ONBOARDINGUSERSETUPSTEPFRAGMENT = 40;

  private static final int LAYOUT_PLAYBACKOTTFRAGMENT = 41;

  private static final int LAYOUT_PLAYBACKSEASONSEPISODES = 42;

  private static final int LAYOUT_PLAYBACKSTARTFROMBOOKMARK = 43;

  /**
   * Shared by both rate_info_container variants, each with its own binding class.
   */
  private static final int LAYOUT_RATEINFOCONTAINER = 44;

  private static final int LAYOUT_RELATEDLINKITEM = 45;

  private static final int LAYOUT_SEARCHSCREENFRAGMENT = 46;

  private static final int LAYOUT_SEASONITEMTAB = 47;

  private static final int LAYOUT_SECTIONALPHABETINDEXED = 48;

  /**
   * Shared by both section_banner_pager variants, the last of the seven layouts in this table that
   * have a layout-large copy.
   */
  private static final int LAYOUT_SECTIONBANNERPAGER = 49;

  private static final int LAYOUT_SECTIONCOLLECTION = 50;

  private static final int LAYOUT_SECTIONCOLUMNS = 51;

  private static final int LAYOUT_SECTIONHEADER = 52;

  private static final int LAYOUT_SECTIONLEADERBOARD = 53;

  private static final int LAYOUT_SECTIONONELINE = 54;

  private static final int LAYOUT_SECTIONSCREENFRAGMENT = 55;

  private static final int LAYOUT_SECTIONTWOLINES = 56;

  private static final int LAYOUT_SENDRATINGDIALOG = 57;

  private static final int LAYOUT_SETTINGSHEADER = 58;

  private static final int LAYOUT_SETTINGSLANGUAGEITEM = 59;

  private static final int LAYOUT_SETTINGSLANGUAGESCREENFRAGMENT = 60;

  private static final int LAYOUT_SETTINGSLISTITEM = 61;

  /**
   * Highest internal id, equal to the number of distinct layouts and to the initial capacity given
   * to both lookup tables, so a newly added layout would take 63.
   */
  private static final int LAYOUT_SETTINGSSCREENFRAGMENT = 62;

  /**
   * Translates an R.layout id into one of the LAYOUT_ constants above. The 62 is only an initial
   * capacity, and the array grows if more keys are put. Any code can write to this public array,
   * and getDataBinder acts on whatever value it holds: a stored value that matches no case makes
   * getDataBinder return null for that layout, just like an absent key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once when the class is initialized, before any instance method can run, so
    // getDataBinder never sees a half-filled table. Each R.layout key is put once; a repeated key
    // would overwrite the earlier value and keep only the last mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_screen_fragment, LAYOUT_ABOUTSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adult_content_dialog, LAYOUT_ADULTCONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_banner, LAYOUT_CARDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_generic_media_whidescreen, LAYOUT_CARDGENERICMEDIAWHIDESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_index_char, LAYOUT_CARDINDEXCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_billboard, LAYOUT_CARDITEMBILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_clip, LAYOUT_CARDITEMCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_episode, LAYOUT_CARDITEMEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_season, LAYOUT_CARDSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_section_banner, LAYOUT_CARDSECTIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_screen_fragment, LAYOUT_CATALOGSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_spinner_item, LAYOUT_CATALOGSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_selector_item, LAYOUT_CATEGORYSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_item_ui, LAYOUT_COLLECTIONITEMUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_advert_row, LAYOUT_DETAILSADVERTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_screen_fragment, LAYOUT_DETAILSSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_seasons_with_episodes_row, LAYOUT_DETAILSSEASONSWITHEPISODESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_playback_item, LAYOUT_EPISODEPLAYBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_dialog, LAYOUT_ERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_text_view, LAYOUT_EXPANDABLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorites_screen_fragment, LAYOUT_FAVORITESSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_me_content_dialog, LAYOUT_FORGETMECONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_screen, LAYOUT_FRAGMENTOFFLINESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_progress_item, LAYOUT_HORIZONTALPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_view_all, LAYOUT_ITEMCOLLECTIONVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all, LAYOUT_ITEMVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_screen_fragment, LAYOUT_LOGINSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_header, LAYOUT_MENUITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_static, LAYOUT_MENUITEMSTATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_kid_switcher, LAYOUT_MENUKIDSWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_account_user_fragment, LAYOUT_MYACCOUNTUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_captcha_fragment, LAYOUT_ONBOARDINGCAPTCHAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_email_verification_step_fragment, LAYOUT_ONBOARDINGEMAILVERIFICATIONSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_password_step_fragment, LAYOUT_ONBOARDINGPASSWORDSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_phone_verification_step_fragment, LAYOUT_ONBOARDINGPHONEVERIFICATIONSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_process_fragment, LAYOUT_ONBOARDINGPROCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_registration_step_fragment, LAYOUT_ONBOARDINGREGISTRATIONSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_user_setup_step_fragment, LAYOUT_ONBOARDINGUSERSETUPSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_ott_fragment, LAYOUT_PLAYBACKOTTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_seasons_episodes, LAYOUT_PLAYBACKSEASONSEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_start_from_bookmark, LAYOUT_PLAYBACKSTARTFROMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_info_container, LAYOUT_RATEINFOCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_link_item, LAYOUT_RELATEDLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_screen_fragment, LAYOUT_SEARCHSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_item_tab, LAYOUT_SEASONITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_alphabet_indexed, LAYOUT_SECTIONALPHABETINDEXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_banner_pager, LAYOUT_SECTIONBANNERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_collection, LAYOUT_SECTIONCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_columns, LAYOUT_SECTIONCOLUMNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_header, LAYOUT_SECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_leaderboard, LAYOUT_SECTIONLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_one_line, LAYOUT_SECTIONONELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_screen_fragment, LAYOUT_SECTIONSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_two_lines, LAYOUT_SECTIONTWOLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_rating_dialog, LAYOUT_SENDRATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_header, LAYOUT_SETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_language_item, LAYOUT_SETTINGSLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_language_screen_fragment, LAYOUT_SETTINGSLANGUAGESCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_list_item, LAYOUT_SETTINGSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_screen_fragment, LAYOUT_SETTINGSSCREENFRAGMENT);
  }

  /**
   * Returns the binding for a single inflated root view, or null when the switch has no case for
   * layoutId. The root's tag, a string of the form folder/name_0, decides which class is built.
   * For the seven layouts with a layout-large copy it selects the default or the Large binding,
   * and for every layout it confirms the view came from that layout. A known layout with a null
   * tag throws RuntimeException, and a tag naming another layout or folder throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.card_item_clip gives 8, while the id of a layout not listed in the
    // static block is absent and gives the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values name a case below. For 0 the tag is never read, so an untagged view
    // from an unlisted layout returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared against string literals in each case. A tag that is not
      // a String never equals any literal and ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // This check runs before the switch, so it applies to every known layout, including the ones
      // with only a default-folder tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next,
      // and control reaches the final return only for values the switch lacks.
      switch(localizedLayoutId) {
        // This is the single-variant shape most cases follow. The tag must be exactly the
        // default-folder tag for that layout; otherwise the exception message includes the
        // received tag, which shows which layout or folder the view actually came from.
        case  LAYOUT_ABOUTSCREENFRAGMENT: {
          // The literal sits on the left of equals, so the comparison itself cannot throw for any
          // tag value; null tags were already rejected before the switch.
          if ("layout/about_screen_fragment_0".equals(tag)) {
            return new AboutScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADULTCONTENTDIALOG: {
          if ("layout/adult_content_dialog_0".equals(tag)) {
            return new AdultContentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adult_content_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDBANNER: {
          if ("layout/card_banner_0".equals(tag)) {
            return new CardBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDGENERICMEDIAWHIDESCREEN: {
          if ("layout/card_generic_media_whidescreen_0".equals(tag)) {
            return new CardGenericMediaWhidescreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_generic_media_whidescreen is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDINDEXCHAR: {
          if ("layout/card_index_char_0".equals(tag)) {
            return new CardIndexCharBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_index_char is invalid. Received: " + tag);
        }
        // The layout-large tag is tested first here. The two checks are mutually exclusive because
        // a tag can equal only one literal, so their order never changes the result. A tag of
        // layout-large/card_item_billboard_0 yields CardItemBillboardBindingLargeImpl, and
        // layout/card_item_billboard_0 yields CardItemBillboardBindingImpl.
        case  LAYOUT_CARDITEMBILLBOARD: {
          if ("layout-large/card_item_billboard_0".equals(tag)) {
            return new CardItemBillboardBindingLargeImpl(component, view);
          }
          if ("layout/card_item_billboard_0".equals(tag)) {
            return new CardItemBillboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_billboard is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDITEMCLIP: {
          if ("layout/card_item_clip_0".equals(tag)) {
            return new CardItemClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDITEMEPISODE: {
          if ("layout/card_item_episode_0".equals(tag)) {
            return new CardItemEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSEASON: {
          if ("layout/card_season_0".equals(tag)) {
            return new CardSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_season is invalid. Received: " + tag);
        }
        // The default tag is tested before the layout-large one here, the reverse of
        // card_item_billboard, with the same outcome for every possible tag.
        case  LAYOUT_CARDSECTIONBANNER: {
          if ("layout/card_section_banner_0".equals(tag)) {
            return new CardSectionBannerBindingImpl(component, view);
          }
          if ("layout-large/card_section_banner_0".equals(tag)) {
            return new CardSectionBannerBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_section_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGSCREENFRAGMENT: {
          if ("layout/catalog_screen_fragment_0".equals(tag)) {
            return new CatalogScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGSPINNERITEM: {
          if ("layout/catalog_spinner_item_0".equals(tag)) {
            return new CatalogSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYSELECTORITEM: {
          if ("layout/category_selector_item_0".equals(tag)) {
            return new CategorySelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_selector_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONITEMUI: {
          if ("layout/collection_item_ui_0".equals(tag)) {
            return new CollectionItemUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_item_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSADVERTROW: {
          if ("layout/details_advert_row_0".equals(tag)) {
            return new DetailsAdvertRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_advert_row is invalid. Received: " + tag);
        }
        // Again default first, then layout-large; layout/details_screen_fragment_0 builds
        // DetailsScreenFragmentBindingImpl, and layout-large/details_screen_fragment_0 builds
        // DetailsScreenFragmentBindingLargeImpl.
        case  LAYOUT_DETAILSSCREENFRAGMENT: {
          if ("layout/details_screen_fragment_0".equals(tag)) {
            return new DetailsScreenFragmentBindingImpl(component, view);
          }
          if ("layout-large/details_screen_fragment_0".equals(tag)) {
            return new DetailsScreenFragmentBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSSEASONSWITHEPISODESROW: {
          if ("layout/details_seasons_with_episodes_row_0".equals(tag)) {
            return new DetailsSeasonsWithEpisodesRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_seasons_with_episodes_row is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEPLAYBACKITEM: {
          if ("layout/episode_playback_item_0".equals(tag)) {
            return new EpisodePlaybackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_playback_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORDIALOG: {
          if ("layout/error_dialog_0".equals(tag)) {
            return new ErrorDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLETEXTVIEW: {
          if ("layout/expandable_text_view_0".equals(tag)) {
            return new ExpandableTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITESSCREENFRAGMENT: {
          if ("layout/favorites_screen_fragment_0".equals(tag)) {
            return new FavoritesScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorites_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETMECONTENTDIALOG: {
          if ("layout/forget_me_content_dialog_0".equals(tag)) {
            return new ForgetMeContentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_me_content_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINESCREEN: {
          if ("layout/fragment_offline_screen_0".equals(tag)) {
            return new FragmentOfflineScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPROGRESSITEM: {
          if ("layout/horizontal_progress_item_0".equals(tag)) {
            return new HorizontalProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_progress_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONVIEWALL: {
          if ("layout/item_collection_view_all_0".equals(tag)) {
            return new ItemCollectionViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALL: {
          if ("layout/item_view_all_0".equals(tag)) {
            return new ItemViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all is invalid. Received: " + tag);
        }
        // The declared return type is ViewDataBinding in every case, so callers can tell which of
        // the two login classes was built only from the object's runtime class.
        case  LAYOUT_LOGINSCREENFRAGMENT: {
          if ("layout-large/login_screen_fragment_0".equals(tag)) {
            return new LoginScreenFragmentBindingLargeImpl(component, view);
          }
          if ("layout/login_screen_fragment_0".equals(tag)) {
            return new LoginScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMHEADER: {
          if ("layout/menu_item_header_0".equals(tag)) {
            return new MenuItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMSTATIC: {
          if ("layout/menu_item_static_0".equals(tag)) {
            return new MenuItemStaticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_static is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUKIDSWITCHER: {
          if ("layout/menu_kid_switcher_0".equals(tag)) {
            return new MenuKidSwitcherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_kid_switcher is invalid. Received: " + tag);
        }
        // The layout-large tag is checked first, then the default tag. Any other folder, for
        // example a tag of layout-land/my_account_user_fragment_0, is rejected, because only these
        // two folders are listed.
        case  LAYOUT_MYACCOUNTUSERFRAGMENT: {
          if ("layout-large/my_account_user_fragment_0".equals(tag)) {
            return new MyAccountUserFragmentBindingLargeImpl(component, view);
          }
          if ("layout/my_account_user_fragment_0".equals(tag)) {
            return new MyAccountUserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_account_user_fragment is invalid. Received: " + tag);
        }
        // Each of the seven onboarding layouts accepts only its default-folder tag, so a
        // configuration-specific copy of any of them would produce a tag this switch rejects until
        // a matching check is added.
        case  LAYOUT_ONBOARDINGCAPTCHAFRAGMENT: {
          if ("layout/onboarding_captcha_fragment_0".equals(tag)) {
            return new OnboardingCaptchaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_captcha_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGEMAILVERIFICATIONSTEPFRAGMENT: {
          if ("layout/onboarding_email_verification_step_fragment_0".equals(tag)) {
            return new OnboardingEmailVerificationStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_email_verification_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPASSWORDSTEPFRAGMENT: {
          if ("layout/onboarding_password_step_fragment_0".equals(tag)) {
            return new OnboardingPasswordStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_password_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPHONEVERIFICATIONSTEPFRAGMENT: {
          if ("layout/onboarding_phone_verification_step_fragment_0".equals(tag)) {
            return new OnboardingPhoneVerificationStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_phone_verification_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROCESSFRAGMENT: {
          if ("layout/onboarding_process_fragment_0".equals(tag)) {
            return new OnboardingProcessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_process_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGREGISTRATIONSTEPFRAGMENT: {
          if ("layout/onboarding_registration_step_fragment_0".equals(tag)) {
            return new OnboardingRegistrationStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_registration_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGUSERSETUPSTEPFRAGMENT: {
          if ("layout/onboarding_user_setup_step_fragment_0".equals(tag)) {
            return new OnboardingUserSetupStepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_user_setup_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKOTTFRAGMENT: {
          if ("layout/playback_ott_fragment_0".equals(tag)) {
            return new PlaybackOttFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_ott_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKSEASONSEPISODES: {
          if ("layout/playback_seasons_episodes_0".equals(tag)) {
            return new PlaybackSeasonsEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_seasons_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKSTARTFROMBOOKMARK: {
          if ("layout/playback_start_from_bookmark_0".equals(tag)) {
            return new PlaybackStartFromBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playback_start_from_bookmark is invalid. Received: " + tag);
        }
        // The layout-large tag yields RateInfoContainerBindingLargeImpl, and the default tag
        // yields RateInfoContainerBindingImpl; any other tag throws.
        case  LAYOUT_RATEINFOCONTAINER: {
          if ("layout-large/rate_info_container_0".equals(tag)) {
            return new RateInfoContainerBindingLargeImpl(component, view);
          }
          if ("layout/rate_info_container_0".equals(tag)) {
            return new RateInfoContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_info_container is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDLINKITEM: {
          if ("layout/related_link_item_0".equals(tag)) {
            return new RelatedLinkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for related_link_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSCREENFRAGMENT: {
          if ("layout/search_screen_fragment_0".equals(tag)) {
            return new SearchScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEASONITEMTAB: {
          if ("layout/season_item_tab_0".equals(tag)) {
            return new SeasonItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for season_item_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONALPHABETINDEXED: {
          if ("layout/section_alphabet_indexed_0".equals(tag)) {
            return new SectionAlphabetIndexedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_alphabet_indexed is invalid. Received: " + tag);
        }
        // Last of the two-variant cases; the Large class is returned for
        // layout-large/section_banner_pager_0, and the default class for
        // layout/section_banner_pager_0.
        case  LAYOUT_SECTIONBANNERPAGER: {
          if ("layout-large/section_banner_pager_0".equals(tag)) {
            return new SectionBannerPagerBindingLargeImpl(component, view);
          }
          if ("layout/section_banner_pager_0".equals(tag)) {
            return new SectionBannerPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_banner_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCOLLECTION: {
          if ("layout/section_collection_0".equals(tag)) {
            return new SectionCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCOLUMNS: {
          if ("layout/section_columns_0".equals(tag)) {
            return new SectionColumnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_columns is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONHEADER: {
          if ("layout/section_header_0".equals(tag)) {
            return new SectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONLEADERBOARD: {
          if ("layout/section_leaderboard_0".equals(tag)) {
            return new SectionLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONONELINE: {
          if ("layout/section_one_line_0".equals(tag)) {
            return new SectionOneLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_one_line is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONSCREENFRAGMENT: {
          if ("layout/section_screen_fragment_0".equals(tag)) {
            return new SectionScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONTWOLINES: {
          if ("layout/section_two_lines_0".equals(tag)) {
            return new SectionTwoLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_two_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDRATINGDIALOG: {
          if ("layout/send_rating_dialog_0".equals(tag)) {
            return new SendRatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSHEADER: {
          if ("layout/settings_header_0".equals(tag)) {
            return new SettingsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLANGUAGEITEM: {
          if ("layout/settings_language_item_0".equals(tag)) {
            return new SettingsLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLANGUAGESCREENFRAGMENT: {
          if ("layout/settings_language_screen_fragment_0".equals(tag)) {
            return new SettingsLanguageScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_language_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLISTITEM: {
          if ("layout/settings_list_item_0".equals(tag)) {
            return new SettingsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_list_item is invalid. Received: " + tag);
        }
        // Final case, internal id 62. A new layout needs a case of the same return-or-throw shape,
        // keyed by its new constant.
        case  LAYOUT_SETTINGSSCREENFRAGMENT: {
          if ("layout/settings_screen_fragment_0".equals(tag)) {
            return new SettingsScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_screen_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0 or a value with no case, which tells the caller this
    // mapper does not handle the layout.
    return null;
  }

  /**
   * Array form, for inflations that yield several root views. Every path that does not throw
   * returns null: a null or empty array, an unknown layoutId, and a known layoutId whose first
   * view is tagged. None of the layouts in this table is bound through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is indexed, which would otherwise throw for a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a root tag back to its R.layout id, or 0 when the tag is null or unknown, the same
   * not-found value SparseIntArray.get gives in getDataBinder. Both folder variants of a layout
   * map to one id: layout-large/rate_info_container_0 and layout/rate_info_container_0 both return
   * R.layout.rate_info_container, and getDataBinder later recovers the variant from the tag
   * itself.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered here directly and never reaches the map lookup.
    if (tag == null) {
      return 0;
    }
    // The first call initializes InnerLayoutIdLookup and fills its map; later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here instead of being unboxed, since
    // unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup: 0 gives _all, 1 gives menuItem, and any
   * other id, such as 2 or -1, gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, in the same lazy way getLayoutId initializes
    // the layout table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, so layouts and variables defined in those
   * packages can be resolved alongside the ones above. Each call builds a new list holding new
   * mapper instances, in the order added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining three mappers live in other packages and are written with fully qualified
    // names because they share this class's simple name, DataBinderMapperImpl.
    result.add(new pl.draribex.foapp.apputils.DataBinderMapperImpl());
    result.add(new pl.draribex.lib.redgalaxyplayer.DataBinderMapperImpl());
    result.add(new pl.draribex.ixdador.ads_freewheel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable id table. As a nested static class, it is initialized on its first use
   * in convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below; keys are variable ids and values their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to _all and id 1 to menuItem; these are the only ids convertBrIdToString can
      // name.
      sKeys.put(0, "_all");
      sKeys.put(1, "menuItem");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, initialized on first use in the same
   * way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 69 entries, one per tag: 62 default-folder tags plus seven layout-large tags. The 62
     * is only an initial capacity, and HashMap resizes as entries are added, so every key stays
     * reachable.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Keys are the exact tag strings getDataBinder compares against. Each key should match a
      // literal in the switch; otherwise getLayoutId would resolve a tag that getDataBinder then
      // rejects with IllegalArgumentException.
      sKeys.put("layout/about_screen_fragment_0", R.layout.about_screen_fragment);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/adult_content_dialog_0", R.layout.adult_content_dialog);
      sKeys.put("layout/card_banner_0", R.layout.card_banner);
      sKeys.put("layout/card_generic_media_whidescreen_0", R.layout.card_generic_media_whidescreen);
      sKeys.put("layout/card_index_char_0", R.layout.card_index_char);
      // Two tags for one layout. Both keys map to the same R.layout value, so getLayoutId loses
      // the variant, and getDataBinder must read the tag again to choose the class.
      sKeys.put("layout-large/card_item_billboard_0", R.layout.card_item_billboard);
      sKeys.put("layout/card_item_billboard_0", R.layout.card_item_billboard);
      sKeys.put("layout/card_item_clip_0", R.layout.card_item_clip);
      sKeys.put("layout/card_item_episode_0", R.layout.card_item_episode);
      sKeys.put("layout/card_season_0", R.layout.card_season);
      // For this layout the default tag is put first; the order of puts has no effect on HashMap
      // lookups.
      sKeys.put("layout/card_section_banner_0", R.layout.card_section_banner);
      sKeys.put("layout-large/card_section_banner_0", R.layout.card_section_banner);
      sKeys.put("layout/catalog_screen_fragment_0", R.layout.catalog_screen_fragment);
      sKeys.put("layout/catalog_spinner_item_0", R.layout.catalog_spinner_item);
      sKeys.put("layout/category_selector_item_0", R.layout.category_selector_item);
      sKeys.put("layout/collection_item_ui_0", R.layout.collection_item_ui);
      sKeys.put("layout/details_advert_row_0", R.layout.details_advert_row);
      sKeys.put("layout/details_screen_fragment_0", R.layout.details_screen_fragment);
      sKeys.put("layout-large/details_screen_fragment_0", R.layout.details_screen_fragment);
      sKeys.put("layout/details_seasons_with_episodes_row_0", R.layout.details_seasons_with_episodes_row);
      sKeys.put("layout/episode_playback_item_0", R.layout.episode_playback_item);
      sKeys.put("layout/error_dialog_0", R.layout.error_dialog);
      sKeys.put("layout/expandable_text_view_0", R.layout.expandable_text_view);
      sKeys.put("layout/favorites_screen_fragment_0", R.layout.favorites_screen_fragment);
      sKeys.put("layout/forget_me_content_dialog_0", R.layout.forget_me_content_dialog);
      sKeys.put("layout/fragment_offline_screen_0", R.layout.fragment_offline_screen);
      sKeys.put("layout/horizontal_progress_item_0", R.layout.horizontal_progress_item);
      sKeys.put("layout/item_collection_view_all_0", R.layout.item_collection_view_all);
      sKeys.put("layout/item_view_all_0", R.layout.item_view_all);
      sKeys.put("layout-large/login_screen_fragment_0", R.layout.login_screen_fragment);
      sKeys.put("layout/login_screen_fragment_0", R.layout.login_screen_fragment);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/menu_item_header_0", R.layout.menu_item_header);
      sKeys.put("layout/menu_item_static_0", R.layout.menu_item_static);
      sKeys.put("layout/menu_kid_switcher_0", R.layout.menu_kid_switcher);
      sKeys.put("layout-large/my_account_user_fragment_0", R.layout.my_account_user_fragment);
      sKeys.put("layout/my_account_user_fragment_0", R.layout.my_account_user_fragment);
      sKeys.put("layout/onboarding_captcha_fragment_0", R.layout.onboarding_captcha_fragment);
      sKeys.put("layout/onboarding_email_verification_step_fragment_0", R.layout.onboarding_email_verification_step_fragment);
      sKeys.put("layout/onboarding_password_step_fragment_0", R.layout.onboarding_password_step_fragment);
      sKeys.put("layout/onboarding_phone_verification_step_fragment_0", R.layout.onboarding_phone_verification_step_fragment);
      sKeys.put("layout/onboarding_process_fragment_0", R.layout.onboarding_process_fragment);
      sKeys.put("layout/onboarding_registration_step_fragment_0", R.layout.onboarding_registration_step_fragment);
      sKeys.put("layout/onboarding_user_setup_step_fragment_0", R.layout.onboarding_user_setup_step_fragment);
      sKeys.put("layout/playback_ott_fragment_0", R.layout.playback_ott_fragment);
      sKeys.put("layout/playback_seasons_episodes_0", R.layout.playback_seasons_episodes);
      sKeys.put("layout/playback_start_from_bookmark_0", R.layout.playback_start_from_bookmark);
      sKeys.put("layout-large/rate_info_container_0", R.layout.rate_info_container);
      sKeys.put("layout/rate_info_container_0", R.layout.rate_info_container);
      sKeys.put("layout/related_link_item_0", R.layout.related_link_item);
      sKeys.put("layout/search_screen_fragment_0", R.layout.search_screen_fragment);
      sKeys.put("layout/season_item_tab_0", R.layout.season_item_tab);
      sKeys.put("layout/section_alphabet_indexed_0", R.layout.section_alphabet_indexed);
      sKeys.put("layout-large/section_banner_pager_0", R.layout.section_banner_pager);
      sKeys.put("layout/section_banner_pager_0", R.layout.section_banner_pager);
      sKeys.put("layout/section_collection_0", R.layout.section_collection);
      sKeys.put("layout/section_columns_0", R.layout.section_columns);
      sKeys.put("layout/section_header_0", R.layout.section_header);
      sKeys.put("layout/section_leaderboard_0", R.layout.section_leaderboard);
      sKeys.put("layout/section_one_line_0", R.layout.section_one_line);
      sKeys.put("layout/section_screen_fragment_0", R.layout.section_screen_fragment);
      sKeys.put("layout/section_two_lines_0", R.layout.section_two_lines);
      sKeys.put("layout/send_rating_dialog_0", R.layout.send_rating_dialog);
      sKeys.put("layout/settings_header_0", R.layout.settings_header);
      sKeys.put("layout/settings_language_item_0", R.layout.settings_language_item);
      sKeys.put("layout/settings_language_screen_fragment_0", R.layout.settings_language_screen_fragment);
      sKeys.put("layout/settings_list_item_0", R.layout.settings_list_item);
      // Last entry. A new layout needs one put here per folder variant it has, each mapping to its
      // single R.layout id.
      sKeys.put("layout/settings_screen_fragment_0", R.layout.settings_screen_fragment);
    }
  }
}
