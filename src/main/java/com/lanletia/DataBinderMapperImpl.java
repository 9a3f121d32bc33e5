/*
 * Maps the app's 24 data-binding layouts to their binding classes and answers the lookups made
 * through the DataBinderMapper API. A layout resource id is first turned into a private index from
 * 1 to 24 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * layout's expected "layout/<name>_0" string before the matching binding is built. Two holder
 * classes keep the reverse tables: tag string to layout id, and BR id to property name. The lookup
 * table, the switch and the tag table must all list the same layouts, or a layout either gets no
 * binding or fails its tag check.
 */
package com.lanletia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletia.databinding.ActivityChatBindingImpl;
import com.lanletia.databinding.ActivityHelperBindingImpl;
import com.lanletia.databinding.ActivityOndemandIndustrySelectionHostBindingImpl;
import com.lanletia.databinding.ActivityOndemandProfileBindingImpl;
import com.lanletia.databinding.ChatInboxFragmentBindingImpl;
import com.lanletia.databinding.ChatMessagingFragmentBindingImpl;
import com.lanletia.databinding.DialogEditProfileBindingImpl;
import com.lanletia.databinding.DialogOndemandOptionsBindingImpl;
import com.lanletia.databinding.FragmentOndemandActiveBindingImpl;
import com.lanletia.databinding.FragmentOndemandCategorySelectionBindingImpl;
import com.lanletia.databinding.FragmentOndemandCurrentJobBindingImpl;
import com.lanletia.databinding.FragmentOndemandDashboardBindingImpl;
import com.lanletia.databinding.FragmentOndemandFindBindingImpl;
import com.lanletia.databinding.FragmentOndemandIndustryExperienceLevelBindingImpl;
import com.lanletia.databinding.FragmentOndemandInterestedJobBindingImpl;
import com.lanletia.databinding.FragmentOndemandJobOffersBindingImpl;
import com.lanletia.databinding.FragmentOndemandWelcomeBindingImpl;
import com.lanletia.databinding.ItemChatReceiverBindingImpl;
import com.lanletia.databinding.ItemChatSenderBindingImpl;
import com.lanletia.databinding.ItemInboxBindingImpl;
import com.lanletia.databinding.ItemOndemandCategoryBindingImpl;
import com.lanletia.databinding.ItemOndemandCertificationQualificationBindingImpl;
import com.lanletia.databinding.ItemOndemandJobBindingImpl;
import com.lanletia.databinding.ItemOndemandSelectedJobCategoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in a static initializer, so all
 * instances share them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes run from 1 to 24 with no gaps. Index 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, and the methods below read 0 as a layout this mapper does not
   * own.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYHELPER = 2;

  private static final int LAYOUT_ACTIVITYONDEMANDINDUSTRYSELECTIONHOST = 3;

  private static final int LAYOUT_ACTIVITYONDEMANDPROFILE = 4;

  private static final int LAYOUT_CHATINBOXFRAGMENT = 5;

  private static final int LAYOUT_CHATMESSAGINGFRAGMENT = 6;

  private static final int LAYOUT_DIALOGEDITPROFILE = 7;

  private static final int LAYOUT_DIALOGONDEMANDOPTIONS = 8;

  private static final int LAYOUT_FRAGMENTONDEMANDACTIVE = 9;

  private static final int LAYOUT_FRAGMENTONDEMANDCATEGORYSELECTION = 10;

  private static final int LAYOUT_FRAGMENTONDEMANDCURRENTJOB = 11;

  private static final int LAYOUT_FRAGMENTONDEMANDDASHBOARD = 12;

  private static final int LAYOUT_FRAGMENTONDEMANDFIND = 13;

  private static final int LAYOUT_FRAGMENTONDEMANDINDUSTRYEXPERIENCELEVEL = 14;

  private static final int LAYOUT_FRAGMENTONDEMANDINTERESTEDJOB = 15;

  private static final int LAYOUT_FRAGMENTONDEMANDJOBOFFERS = 16;

  private static final int LAYOUT_FRAGMENTONDEMANDWELCOME = 17;

  private static final int LAYOUT_ITEMCHATRECEIVER = 18;

  private static final int LAYOUT_ITEMCHATSENDER = 19;

  private static final int LAYOUT_ITEMINBOX = 20;

  private static final int LAYOUT_ITEMONDEMANDCATEGORY = 21;

  private static final int LAYOUT_ITEMONDEMANDCERTIFICATIONQUALIFICATION = 22;

  private static final int LAYOUT_ITEMONDEMANDJOB = 23;

  /**
   * The last index equals the number of layouts, 24, which is also the capacity given to each
   * lookup table below.
   */
  private static final int LAYOUT_ITEMONDEMANDSELECTEDJOBCATEGORY = 24;

  /**
   * Keyed by R.layout resource id and valued by the private index; an initial capacity of 24 holds
   * every entry put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one resource id with its index. Adding a layout needs an entry here, a case
    // in the single-view getDataBinder switch and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_helper, LAYOUT_ACTIVITYHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ondemand_industry_selection_host, LAYOUT_ACTIVITYONDEMANDINDUSTRYSELECTIONHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ondemand_profile, LAYOUT_ACTIVITYONDEMANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_inbox_fragment, LAYOUT_CHATINBOXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_messaging_fragment, LAYOUT_CHATMESSAGINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ondemand_options, LAYOUT_DIALOGONDEMANDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_active, LAYOUT_FRAGMENTONDEMANDACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_category_selection, LAYOUT_FRAGMENTONDEMANDCATEGORYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_current_job, LAYOUT_FRAGMENTONDEMANDCURRENTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_dashboard, LAYOUT_FRAGMENTONDEMANDDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_find, LAYOUT_FRAGMENTONDEMANDFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_industry_experience_level, LAYOUT_FRAGMENTONDEMANDINDUSTRYEXPERIENCELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_interested_job, LAYOUT_FRAGMENTONDEMANDINTERESTEDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_job_offers, LAYOUT_FRAGMENTONDEMANDJOBOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_welcome, LAYOUT_FRAGMENTONDEMANDWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_receiver, LAYOUT_ITEMCHATRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_sender, LAYOUT_ITEMCHATSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbox, LAYOUT_ITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_category, LAYOUT_ITEMONDEMANDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_certification_qualification, LAYOUT_ITEMONDEMANDCERTIFICATIONQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_job, LAYOUT_ITEMONDEMANDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_selected_job_category, LAYOUT_ITEMONDEMANDSELECTEDJOBCATEGORY);
  }

  /**
   * Builds the binding for a single root view. The layoutId is turned into its private index, the
   * root's tag must be present and equal the layout's "_0" tag string, and then the matching
   * binding class is built from the given component and view. Example: R.layout.item_inbox gives
   * index 20, so a root tagged "layout/item_inbox_0" yields an ItemInboxBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0, which skips the whole block, so the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 24, so views of other
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException instead of returning null, so
      // it is never mistaken for a layout this mapper does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The index is always between 1 and 24 here, so one case always runs. Each case either
      // returns a new binding or throws IllegalArgumentException naming the layout and the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // Only the "_0" tag is accepted, so each layout has exactly one valid tag. A root that
          // carries any other tag string falls through to the throw below.
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPER: {
          if("layout/activity_helper_0".equals(tag)) {
            return new ActivityHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONDEMANDINDUSTRYSELECTIONHOST: {
          if("layout/activity_ondemand_industry_selection_host_0".equals(tag)) {
            return new ActivityOndemandIndustrySelectionHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ondemand_industry_selection_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONDEMANDPROFILE: {
          if("layout/activity_ondemand_profile_0".equals(tag)) {
            return new ActivityOndemandProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ondemand_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINBOXFRAGMENT: {
          if("layout/chat_inbox_fragment_0".equals(tag)) {
            return new ChatInboxFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_inbox_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGINGFRAGMENT: {
          if("layout/chat_messaging_fragment_0".equals(tag)) {
            return new ChatMessagingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_messaging_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPROFILE: {
          if("layout/dialog_edit_profile_0".equals(tag)) {
            return new DialogEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONDEMANDOPTIONS: {
          if("layout/dialog_ondemand_options_0".equals(tag)) {
            return new DialogOndemandOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ondemand_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDACTIVE: {
          if("layout/fragment_ondemand_active_0".equals(tag)) {
            return new FragmentOndemandActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDCATEGORYSELECTION: {
          if("layout/fragment_ondemand_category_selection_0".equals(tag)) {
            return new FragmentOndemandCategorySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_category_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDCURRENTJOB: {
          if("layout/fragment_ondemand_current_job_0".equals(tag)) {
            return new FragmentOndemandCurrentJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_current_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDDASHBOARD: {
          if("layout/fragment_ondemand_dashboard_0".equals(tag)) {
            return new FragmentOndemandDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDFIND: {
          if("layout/fragment_ondemand_find_0".equals(tag)) {
            return new FragmentOndemandFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDINDUSTRYEXPERIENCELEVEL: {
          if("layout/fragment_ondemand_industry_experience_level_0".equals(tag)) {
            return new FragmentOndemandIndustryExperienceLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_industry_experience_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDINTERESTEDJOB: {
          if("layout/fragment_ondemand_interested_job_0".equals(tag)) {
            return new FragmentOndemandInterestedJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_interested_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDJOBOFFERS: {
          if("layout/fragment_ondemand_job_offers_0".equals(tag)) {
            return new FragmentOndemandJobOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_job_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDWELCOME: {
          if("layout/fragment_ondemand_welcome_0".equals(tag)) {
            return new FragmentOndemandWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_welcome is invalid. Received: " + tag);
        }
        // Receiver and sender message rows use separate layouts and separate binding classes, and
        // each checks its own tag.
        case  LAYOUT_ITEMCHATRECEIVER: {
          if("layout/item_chat_receiver_0".equals(tag)) {
            return new ItemChatReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSENDER: {
          if("layout/item_chat_sender_0".equals(tag)) {
            return new ItemChatSenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_sender is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOX: {
          if("layout/item_inbox_0".equals(tag)) {
            return new ItemInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONDEMANDCATEGORY: {
          if("layout/item_ondemand_category_0".equals(tag)) {
            return new ItemOndemandCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ondemand_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONDEMANDCERTIFICATIONQUALIFICATION: {
          if("layout/item_ondemand_certification_qualification_0".equals(tag)) {
            return new ItemOndemandCertificationQualificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ondemand_certification_qualification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONDEMANDJOB: {
          if("layout/item_ondemand_job_0".equals(tag)) {
            return new ItemOndemandJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ondemand_job is invalid. Received: " + tag);
        }
        // A new case must use the same tag string as its InnerLayoutIdLookup key, because
        // getLayoutId and this check match tags separately.
        case  LAYOUT_ITEMONDEMANDSELECTEDJOBCATEGORY: {
          if("layout/item_ondemand_selected_job_category_0".equals(tag)) {
            return new ItemOndemandSelectedJobCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ondemand_selected_job_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout that has several root views. It never builds a binding: it returns null,
   * or it throws when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so neither a
    // NullPointerException nor an ArrayIndexOutOfBoundsException can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, for known and unknown layouts alike.
    return null;
  }

  /**
   * Converts a root tag string back to its R.layout id through InnerLayoutIdLookup, and gives 0
   * for null or an unknown tag. Example: "layout/dialog_edit_profile_0" returns
   * R.layout.dialog_edit_profile.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup loads that nested class and fills its map, so this cost
    // falls on the first call rather than on loading the outer class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null when the id is outside 0 to 7, because
   * SparseArray.get yields null for an absent key. Example: 5 gives "receiver_name".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the library mappers this module depends on, in a fixed order: the androidx base adapters
   * mapper first, then the one from the signaturepad package. Each call creates new instances of
   * both.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table of the BR constants. Each key and name must match a BR field, or
   * convertBrIdToString reports a wrong name or null.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 8 matches the eight BR ids, from 0 for _all to 7 for user.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "date_time");
      sKeys.put(3, "inbox");
      sKeys.put(4, "message");
      sKeys.put(5, "receiver_name");
      sKeys.put(6, "title");
      sKeys.put(7, "user");
    }
  }

  /**
   * Maps each accepted root tag string to its resource id, the inverse of the tag checks in
   * getDataBinder, so its keys must be exactly those strings.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 24 rounds up to 32 slots, and the default load factor gives a
     * threshold of 24 entries. The 24 puts below do not exceed that threshold, so the map never
     * resizes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys end in "_0", the same suffix the single-view getDataBinder requires.
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_helper_0", R.layout.activity_helper);
      sKeys.put("layout/activity_ondemand_industry_selection_host_0", R.layout.activity_ondemand_industry_selection_host);
      sKeys.put("layout/activity_ondemand_profile_0", R.layout.activity_ondemand_profile);
      sKeys.put("layout/chat_inbox_fragment_0", R.layout.chat_inbox_fragment);
      sKeys.put("layout/chat_messaging_fragment_0", R.layout.chat_messaging_fragment);
      sKeys.put("layout/dialog_edit_profile_0", R.layout.dialog_edit_profile);
      sKeys.put("layout/dialog_ondemand_options_0", R.layout.dialog_ondemand_options);
      sKeys.put("layout/fragment_ondemand_active_0", R.layout.fragment_ondemand_active);
      sKeys.put("layout/fragment_ondemand_category_selection_0", R.layout.fragment_ondemand_category_selection);
      sKeys.put("layout/fragment_ondemand_current_job_0", R.layout.fragment_ondemand_current_job);
      sKeys.put("layout/fragment_ondemand_dashboard_0", R.layout.fragment_ondemand_dashboard);
      sKeys.put("layout/fragment_ondemand_find_0", R.layout.fragment_ondemand_find);
      sKeys.put("layout/fragment_ondemand_industry_experience_level_0", R.layout.fragment_ondemand_industry_experience_level);
      sKeys.put("layout/fragment_ondemand_interested_job_0", R.layout.fragment_ondemand_interested_job);
      sKeys.put("layout/fragment_ondemand_job_offers_0", R.layout.fragment_ondemand_job_offers);
      sKeys.put("layout/fragment_ondemand_welcome_0", R.layout.fragment_ondemand_welcome);
      sKeys.put("layout/item_chat_receiver_0", R.layout.item_chat_receiver);
      sKeys.put("layout/item_chat_sender_0", R.layout.item_chat_sender);
      sKeys.put("layout/item_inbox_0", R.layout.item_inbox);
      sKeys.put("layout/item_ondemand_category_0", R.layout.item_ondemand_category);
      sKeys.put("layout/item_ondemand_certification_qualification_0", R.layout.item_ondemand_certification_qualification);
      sKeys.put("layout/item_ondemand_job_0", R.layout.item_ondemand_job);
      sKeys.put("layout/item_ondemand_selected_job_category_0", R.layout.item_ondemand_selected_job_category);
    }
  }
}
