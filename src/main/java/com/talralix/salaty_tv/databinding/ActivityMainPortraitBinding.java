/*
 * Holds typed, final references to every view that the activity_main_portrait layout requires, so
 * callers can reach them without repeated lookups. Instances come only from the static factories.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each required child by resource id and passes all of them to the private constructor in one
 * call. bind either returns a binding in which every field is non-null or throws an exception
 * naming the first id it could not find, so a partly filled binding never reaches callers. The
 * root must be a DrawerLayout, and that one object is exposed both through getRoot and through the
 * drawerLayout field.
 */
package com.talralix.salaty_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.R;
import com.talralix.salaty_tv.ScrollViewText;

/**
 * Implements ViewBinding only through getRoot; the rest of the surface is public final fields, so
 * callers read views directly, for example binding.currentTime, with no getter in between.
 */
public final class ActivityMainPortraitBinding implements ViewBinding {
  /**
   * The root view passed to bind, stored as a DrawerLayout because bind casts it before
   * construction; it is reachable from outside only through getRoot and the drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView HijriDDD;

  @NonNull
  public final ImageView QRcode;

  @NonNull
  public final TextView aserAmpm;

  @NonNull
  public final ImageView athanImgOne;

  @NonNull
  public final ImageView athanImgTwo;

  @NonNull
  public final LinearLayout centerData;

  @NonNull
  public final TextView chouroukAmpm;

  @NonNull
  public final TextView chouroukTime;

  @NonNull
  public final TextView chouroukTitle;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView currentTimeAmpm;

  @NonNull
  public final TextView dhohrAmpm;

  @NonNull
  public final TextView digitalAser;

  @NonNull
  public final TextView digitalDhohr;

  @NonNull
  public final TextView digitalIsha;

  @NonNull
  public final TextView digitalMaghreb;

  @NonNull
  public final TextView digitalSobh;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child;
   * binding.drawerLayout == binding.getRoot() holds for every instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast, whatever
   * element carries this id in the layout.
   */
  @NonNull
  public final View frontLine;

  @NonNull
  public final RelativeLayout headerLinearlayout;

  @NonNull
  public final ImageView humburgerMenu;

  @NonNull
  public final TextView ikamaAser;

  @NonNull
  public final TextView ikamaAserAmpm;

  @NonNull
  public final TextView ikamaDhohr;

  @NonNull
  public final TextView ikamaDhohrAmpm;

  @NonNull
  public final TextView ikamaIsha;

  @NonNull
  public final TextView ikamaIshaAmpm;

  @NonNull
  public final TextView ikamaMagreb;

  @NonNull
  public final TextView ikamaMagrebAmpm;

  @NonNull
  public final LinearLayout ikamaMinutes;

  @NonNull
  public final TextView ikamaMinutesAsr;

  @NonNull
  public final TextView ikamaMinutesDhor;

  @NonNull
  public final TextView ikamaMinutesIsha;

  @NonNull
  public final TextView ikamaMinutesMaghreb;

  @NonNull
  public final TextView ikamaMinutesSobh;

  @NonNull
  public final TextView ikamaSobh;

  @NonNull
  public final TextView ikamaSobhAmpm;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView ishaAmpm;

  @NonNull
  public final TextView joumou3aAmpm;

  @NonNull
  public final TextView joumou3aTime;

  @NonNull
  public final LinearLayout layoutAsr;

  @NonNull
  public final LinearLayout layoutChourouk;

  @NonNull
  public final LinearLayout layoutDhor;

  @NonNull
  public final LinearLayout layoutIsha;

  @NonNull
  public final LinearLayout layoutJoumou3a;

  @NonNull
  public final LinearLayout layoutMagred;

  @NonNull
  public final LinearLayout layoutSobh;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutTimeAmpm;

  @NonNull
  public final LinearLayout linearNextPrayerMoutabaki;

  @NonNull
  public final TextView maghrebAmpm;

  @NonNull
  public final LinearLayout mainAwekate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView masjidID;

  @NonNull
  public final TextView masjidName;

  /**
   * A Material Components NavigationView, looked up like the plain views; bind fails if the tree
   * under the root does not contain it.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView nextPrayerTimer;

  @NonNull
  public final ImageView online;

  @NonNull
  public final TextView salatAser;

  @NonNull
  public final TextView salatDhohr;

  @NonNull
  public final TextView salatIsha;

  @NonNull
  public final TextView salatJomou3a;

  @NonNull
  public final TextView salatMagreb;

  @NonNull
  public final TextView salatSobh;

  @NonNull
  public final RelativeLayout salatyInfo;

  /**
   * Typed with the app's own ScrollViewText class, so the element with this id in the layout must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ScrollViewText scrolltext;

  @NonNull
  public final TextView sobhAmpm;

  @NonNull
  public final TextView temp;

  @NonNull
  public final ImageView tempIcon;

  @NonNull
  public final TextView timeSeconds;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, as the import
   * shows; a layout element of the platform class would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLoopAthkar;

  @NonNull
  public final TextView txtMoutabaki;

  @NonNull
  public final TextView txtScrollMarquee;

  /**
   * Private, so every instance comes from bind, which has already checked each argument.
   * Parameters are positional and follow the field order. Many of them share the type TextView, so
   * two swapped arguments would still compile. Adding or removing a view therefore means editing
   * the field list, this signature, the assignments and the call at the end of bind together, with
   * the order kept aligned.
   */
  private ActivityMainPortraitBinding(@NonNull DrawerLayout rootView, @NonNull TextView HijriDDD,
      @NonNull ImageView QRcode, @NonNull TextView aserAmpm, @NonNull ImageView athanImgOne,
      @NonNull ImageView athanImgTwo, @NonNull LinearLayout centerData,
      @NonNull TextView chouroukAmpm, @NonNull TextView chouroukTime,
      @NonNull TextView chouroukTitle, @NonNull TextView currentDate,
      @NonNull TextView currentTime, @NonNull TextView currentTimeAmpm,
      @NonNull TextView dhohrAmpm, @NonNull TextView digitalAser, @NonNull TextView digitalDhohr,
      @NonNull TextView digitalIsha, @NonNull TextView digitalMaghreb,
      @NonNull TextView digitalSobh, @NonNull DrawerLayout drawerLayout, @NonNull ImageView flag,
      @NonNull FrameLayout fragmentContainer, @NonNull View frontLine,
      @NonNull RelativeLayout headerLinearlayout, @NonNull ImageView humburgerMenu,
      @NonNull TextView ikamaAser, @NonNull TextView ikamaAserAmpm, @NonNull TextView ikamaDhohr,
      @NonNull TextView ikamaDhohrAmpm, @NonNull TextView ikamaIsha,
      @NonNull TextView ikamaIshaAmpm, @NonNull TextView ikamaMagreb,
      @NonNull TextView ikamaMagrebAmpm, @NonNull LinearLayout ikamaMinutes,
      @NonNull TextView ikamaMinutesAsr, @NonNull TextView ikamaMinutesDhor,
      @NonNull TextView ikamaMinutesIsha, @NonNull TextView ikamaMinutesMaghreb,
      @NonNull TextView ikamaMinutesSobh, @NonNull TextView ikamaSobh,
      @NonNull TextView ikamaSobhAmpm, @NonNull TextView info, @NonNull TextView ishaAmpm,
      @NonNull TextView joumou3aAmpm, @NonNull TextView joumou3aTime,
      @NonNull LinearLayout layoutAsr, @NonNull LinearLayout layoutChourouk,
      @NonNull LinearLayout layoutDhor, @NonNull LinearLayout layoutIsha,
      @NonNull LinearLayout layoutJoumou3a, @NonNull LinearLayout layoutMagred,
      @NonNull LinearLayout layoutSobh, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutTimeAmpm, @NonNull LinearLayout linearNextPrayerMoutabaki,
      @NonNull TextView maghrebAmpm, @NonNull LinearLayout mainAwekate,
      @NonNull LinearLayout mainLayout, @NonNull TextView masjidID, @NonNull TextView masjidName,
      @NonNull NavigationView navView, @NonNull TextView nextPrayerTimer, @NonNull ImageView online,
      @NonNull TextView salatAser, @NonNull TextView salatDhohr, @NonNull TextView salatIsha,
      @NonNull TextView salatJomou3a, @NonNull TextView salatMagreb, @NonNull TextView salatSobh,
      @NonNull RelativeLayout salatyInfo, @NonNull ScrollViewText scrolltext,
      @NonNull TextView sobhAmpm, @NonNull TextView temp, @NonNull ImageView tempIcon,
      @NonNull TextView timeSeconds, @NonNull Toolbar toolbar, @NonNull TextView txtLoopAthkar,
      @NonNull TextView txtMoutabaki, @NonNull TextView txtScrollMarquee) {
    // These are plain assignments with no checks; the non-null guarantee comes entirely from the
    // lookups in bind.
    this.rootView = rootView;
    this.HijriDDD = HijriDDD;
    this.QRcode = QRcode;
    this.aserAmpm = aserAmpm;
    this.athanImgOne = athanImgOne;
    this.athanImgTwo = athanImgTwo;
    this.centerData = centerData;
    this.chouroukAmpm = chouroukAmpm;
    this.chouroukTime = chouroukTime;
    this.chouroukTitle = chouroukTitle;
    this.currentDate = currentDate;
    this.currentTime = currentTime;
    this.currentTimeAmpm = currentTimeAmpm;
    this.dhohrAmpm = dhohrAmpm;
    this.digitalAser = digitalAser;
    this.digitalDhohr = digitalDhohr;
    this.digitalIsha = digitalIsha;
    this.digitalMaghreb = digitalMaghreb;
    this.digitalSobh = digitalSobh;
    this.drawerLayout = drawerLayout;
    this.flag = flag;
    this.fragmentContainer = fragmentContainer;
    this.frontLine = frontLine;
    this.headerLinearlayout = headerLinearlayout;
    this.humburgerMenu = humburgerMenu;
    this.ikamaAser = ikamaAser;
    this.ikamaAserAmpm = ikamaAserAmpm;
    this.ikamaDhohr = ikamaDhohr;
    this.ikamaDhohrAmpm = ikamaDhohrAmpm;
    this.ikamaIsha = ikamaIsha;
    this.ikamaIshaAmpm = ikamaIshaAmpm;
    this.ikamaMagreb = ikamaMagreb;
    this.ikamaMagrebAmpm = ikamaMagrebAmpm;
    this.ikamaMinutes = ikamaMinutes;
    this.ikamaMinutesAsr = ikamaMinutesAsr;
    this.ikamaMinutesDhor = ikamaMinutesDhor;
    this.ikamaMinutesIsha = ikamaMinutesIsha;
    this.ikamaMinutesMaghreb = ikamaMinutesMaghreb;
    this.ikamaMinutesSobh = ikamaMinutesSobh;
    this.ikamaSobh = ikamaSobh;
    this.ikamaSobhAmpm = ikamaSobhAmpm;
    this.info = info;
    this.ishaAmpm = ishaAmpm;
    this.joumou3aAmpm = joumou3aAmpm;
    this.joumou3aTime = joumou3aTime;
    this.layoutAsr = layoutAsr;
    this.layoutChourouk = layoutChourouk;
    this.layoutDhor = layoutDhor;
    this.layoutIsha = layoutIsha;
    this.layoutJoumou3a = layoutJoumou3a;
    this.layoutMagred = layoutMagred;
    this.layoutSobh = layoutSobh;
    this.linearLayout = linearLayout;
    this.linearLayoutTimeAmpm = linearLayoutTimeAmpm;
    this.linearNextPrayerMoutabaki = linearNextPrayerMoutabaki;
    this.maghrebAmpm = maghrebAmpm;
    this.mainAwekate = mainAwekate;
    this.mainLayout = mainLayout;
    this.masjidID = masjidID;
    this.masjidName = masjidName;
    this.navView = navView;
    this.nextPrayerTimer = nextPrayerTimer;
    this.online = online;
    this.salatAser = salatAser;
    this.salatDhohr = salatDhohr;
    this.salatIsha = salatIsha;
    this.salatJomou3a = salatJomou3a;
    this.salatMagreb = salatMagreb;
    this.salatSobh = salatSobh;
    this.salatyInfo = salatyInfo;
    this.scrolltext = scrolltext;
    this.sobhAmpm = sobhAmpm;
    this.temp = temp;
    this.tempIcon = tempIcon;
    this.timeSeconds = timeSeconds;
    this.toolbar = toolbar;
    this.txtLoopAthkar = txtLoopAthkar;
    this.txtMoutabaki = txtMoutabaki;
    this.txtScrollMarquee = txtScrollMarquee;
  }

  /**
   * Satisfies the ViewBinding contract. The DrawerLayout returned is the same instance as the
   * drawerLayout field and the view that bind received.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that will place the root themselves. With a null parent, LayoutInflater has no
   * container from which to build layout params for the root. Nothing is attached, so the caller
   * must add getRoot to a window or parent before the views are shown.
   */
  @NonNull
  public static ActivityMainPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly. When attachToParent is false, parent may be null, or it may be given only so
   * that the root receives layout params suited to that container.
   */
  @NonNull
  public static ActivityMainPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller asked to attach. The parent still
    // supplies layout params for the root, but LayoutInflater returns the parent instead of the
    // inflated root when it attaches by itself. Attaching separately below keeps root pointing at
    // the layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_main_portrait, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. If a required view is missing, bind throws after
      // the root is already in the parent.
      parent.addView(root);
    }
    // Any missing required view surfaces here as the NullPointerException thrown by bind; neither
    // inflate overload catches it.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one from inflate. rootView must be a
   * DrawerLayout for the cast below to succeed. Every required id must be found under it, or a
   * NullPointerException is thrown naming the first absent one in the order checked here.
   */
  @NonNull
  public static ActivityMainPortraitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // This is a labeled block. Each failed check breaks to the statement after the block, where id
    // still holds the value assigned just before that lookup. Reaching the return at the end of
    // the block means no check broke out.
    missingId: {
      // Lookups run in the order listed, so the error names only the earliest missing id in this
      // order, not every missing one. For example, if both flag and toolbar were absent, only flag
      // would be reported, because its check runs first.
      id = R.id.HijriDDD;
      // ViewBindings.findChildViewById is generic, so its result is cast to the declared type at
      // this assignment. A view that has the id but belongs to another class throws
      // ClassCastException here instead of being reported as missing.
      TextView HijriDDD = ViewBindings.findChildViewById(rootView, id);
      if (HijriDDD == null) {
        break missingId;
      }

      id = R.id.QRcode;
      ImageView QRcode = ViewBindings.findChildViewById(rootView, id);
      if (QRcode == null) {
        break missingId;
      }

      id = R.id.aser_ampm;
      TextView aserAmpm = ViewBindings.findChildViewById(rootView, id);
      if (aserAmpm == null) {
        break missingId;
      }

      id = R.id.athanImgOne;
      ImageView athanImgOne = ViewBindings.findChildViewById(rootView, id);
      if (athanImgOne == null) {
        break missingId;
      }

      id = R.id.athanImgTwo;
      ImageView athanImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (athanImgTwo == null) {
        break missingId;
      }

      id = R.id.centerData;
      LinearLayout centerData = ViewBindings.findChildViewById(rootView, id);
      if (centerData == null) {
        break missingId;
      }

      id = R.id.chourouk_ampm;
      TextView chouroukAmpm = ViewBindings.findChildViewById(rootView, id);
      if (chouroukAmpm == null) {
        break missingId;
      }

      id = R.id.chourouk_time;
      TextView chouroukTime = ViewBindings.findChildViewById(rootView, id);
      if (chouroukTime == null) {
        break missingId;
      }

      id = R.id.chourouk_title;
      TextView chouroukTitle = ViewBindings.findChildViewById(rootView, id);
      if (chouroukTitle == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.current_time_ampm;
      TextView currentTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeAmpm == null) {
        break missingId;
      }

      id = R.id.dhohr_ampm;
      TextView dhohrAmpm = ViewBindings.findChildViewById(rootView, id);
      if (dhohrAmpm == null) {
        break missingId;
      }

      id = R.id.digital_aser;
      TextView digitalAser = ViewBindings.findChildViewById(rootView, id);
      if (digitalAser == null) {
        break missingId;
      }

      id = R.id.digital_dhohr;
      TextView digitalDhohr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDhohr == null) {
        break missingId;
      }

      id = R.id.digital_isha;
      TextView digitalIsha = ViewBindings.findChildViewById(rootView, id);
      if (digitalIsha == null) {
        break missingId;
      }

      id = R.id.digital_maghreb;
      TextView digitalMaghreb = ViewBindings.findChildViewById(rootView, id);
      if (digitalMaghreb == null) {
        break missingId;
      }

      id = R.id.digital_sobh;
      TextView digitalSobh = ViewBindings.findChildViewById(rootView, id);
      if (digitalSobh == null) {
        break missingId;
      }

      // This view is neither looked up nor null-checked, because the root itself serves as
      // drawerLayout, and id is not updated because this step cannot break out. A root that is not
      // a DrawerLayout fails here with ClassCastException, but only when all seventeen lookups
      // above found their views; otherwise the NullPointerException for the first missing one
      // comes first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The lookups resume after the root cast. From here on, a break reports one of the ids
      // below, never one of the ids checked earlier.
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frontLine;
      View frontLine = ViewBindings.findChildViewById(rootView, id);
      if (frontLine == null) {
        break missingId;
      }

      id = R.id.headerLinearlayout;
      RelativeLayout headerLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearlayout == null) {
        break missingId;
      }

      id = R.id.humburger_menu;
      ImageView humburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (humburgerMenu == null) {
        break missingId;
      }

      id = R.id.ikama_aser;
      TextView ikamaAser = ViewBindings.findChildViewById(rootView, id);
      if (ikamaAser == null) {
        break missingId;
      }

      id = R.id.ikama_aser_ampm;
      TextView ikamaAserAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaAserAmpm == null) {
        break missingId;
      }

      id = R.id.ikama_dhohr;
      TextView ikamaDhohr = ViewBindings.findChildViewById(rootView, id);
      if (ikamaDhohr == null) {
        break missingId;
      }

      id = R.id.ikama_dhohr_ampm;
      TextView ikamaDhohrAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaDhohrAmpm == null) {
        break missingId;
      }

      id = R.id.ikama_isha;
      TextView ikamaIsha = ViewBindings.findChildViewById(rootView, id);
      if (ikamaIsha == null) {
        break missingId;
      }

      id = R.id.ikama_isha_ampm;
      TextView ikamaIshaAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaIshaAmpm == null) {
        break missingId;
      }

      id = R.id.ikama_magreb;
      TextView ikamaMagreb = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMagreb == null) {
        break missingId;
      }

      id = R.id.ikama_magreb_ampm;
      TextView ikamaMagrebAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMagrebAmpm == null) {
        break missingId;
      }

      // This id names a LinearLayout that must exist, in addition to the five TextViews with ids
      // starting ikama_minutes_ that follow. Each is checked on its own, so a present container
      // does not excuse missing children.
      id = R.id.ikama_minutes;
      LinearLayout ikamaMinutes = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutes == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_asr;
      TextView ikamaMinutesAsr = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesAsr == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_dhor;
      TextView ikamaMinutesDhor = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesDhor == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_isha;
      TextView ikamaMinutesIsha = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesIsha == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_maghreb;
      TextView ikamaMinutesMaghreb = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesMaghreb == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_sobh;
      TextView ikamaMinutesSobh = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesSobh == null) {
        break missingId;
      }

      id = R.id.ikama_sobh;
      TextView ikamaSobh = ViewBindings.findChildViewById(rootView, id);
      if (ikamaSobh == null) {
        break missingId;
      }

      id = R.id.ikama_sobh_ampm;
      TextView ikamaSobhAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaSobhAmpm == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.isha_ampm;
      TextView ishaAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ishaAmpm == null) {
        break missingId;
      }

      id = R.id.joumou3a_ampm;
      TextView joumou3aAmpm = ViewBindings.findChildViewById(rootView, id);
      if (joumou3aAmpm == null) {
        break missingId;
      }

      id = R.id.joumou3a_time;
      TextView joumou3aTime = ViewBindings.findChildViewById(rootView, id);
      if (joumou3aTime == null) {
        break missingId;
      }

      id = R.id.layout_asr;
      LinearLayout layoutAsr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsr == null) {
        break missingId;
      }

      id = R.id.layout_chourouk;
      LinearLayout layoutChourouk = ViewBindings.findChildViewById(rootView, id);
      if (layoutChourouk == null) {
        break missingId;
      }

      id = R.id.layout_dhor;
      LinearLayout layoutDhor = ViewBindings.findChildViewById(rootView, id);
      if (layoutDhor == null) {
        break missingId;
      }

      id = R.id.layout_isha;
      LinearLayout layoutIsha = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsha == null) {
        break missingId;
      }

      id = R.id.layout_joumou3a;
      LinearLayout layoutJoumou3a = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoumou3a == null) {
        break missingId;
      }

      id = R.id.layout_magred;
      LinearLayout layoutMagred = ViewBindings.findChildViewById(rootView, id);
      if (layoutMagred == null) {
        break missingId;
      }

      id = R.id.layout_sobh;
      LinearLayout layoutSobh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSobh == null) {
        break missingId;
      }

      // Looked up by the literal id linearLayout, a separate resource from linearLayout_time_ampm
      // just below; both must be present.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_time_ampm;
      LinearLayout linearLayoutTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTimeAmpm == null) {
        break missingId;
      }

      id = R.id.linearNextPrayerMoutabaki;
      LinearLayout linearNextPrayerMoutabaki = ViewBindings.findChildViewById(rootView, id);
      if (linearNextPrayerMoutabaki == null) {
        break missingId;
      }

      id = R.id.maghreb_ampm;
      TextView maghrebAmpm = ViewBindings.findChildViewById(rootView, id);
      if (maghrebAmpm == null) {
        break missingId;
      }

      id = R.id.main_awekate;
      LinearLayout mainAwekate = ViewBindings.findChildViewById(rootView, id);
      if (mainAwekate == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.masjidID;
      TextView masjidID = ViewBindings.findChildViewById(rootView, id);
      if (masjidID == null) {
        break missingId;
      }

      id = R.id.masjid_name;
      TextView masjidName = ViewBindings.findChildViewById(rootView, id);
      if (masjidName == null) {
        break missingId;
      }

      // The NavigationView is found by the same child search as the plain views, so it must sit in
      // the tree under rootView.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nextPrayerTimer;
      TextView nextPrayerTimer = ViewBindings.findChildViewById(rootView, id);
      if (nextPrayerTimer == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.salat_aser;
      TextView salatAser = ViewBindings.findChildViewById(rootView, id);
      if (salatAser == null) {
        break missingId;
      }

      id = R.id.salat_dhohr;
      TextView salatDhohr = ViewBindings.findChildViewById(rootView, id);
      if (salatDhohr == null) {
        break missingId;
      }

      id = R.id.salat_isha;
      TextView salatIsha = ViewBindings.findChildViewById(rootView, id);
      if (salatIsha == null) {
        break missingId;
      }

      id = R.id.salat_jomou3a;
      TextView salatJomou3a = ViewBindings.findChildViewById(rootView, id);
      if (salatJomou3a == null) {
        break missingId;
      }

      id = R.id.salat_magreb;
      TextView salatMagreb = ViewBindings.findChildViewById(rootView, id);
      if (salatMagreb == null) {
        break missingId;
      }

      id = R.id.salat_sobh;
      TextView salatSobh = ViewBindings.findChildViewById(rootView, id);
      if (salatSobh == null) {
        break missingId;
      }

      id = R.id.salatyInfo;
      RelativeLayout salatyInfo = ViewBindings.findChildViewById(rootView, id);
      if (salatyInfo == null) {
        break missingId;
      }

      // findChildViewById returns the view typed as the app's ScrollViewText. An element with this
      // id that has a different class fails at this assignment with ClassCastException.
      id = R.id.scrolltext;
      ScrollViewText scrolltext = ViewBindings.findChildViewById(rootView, id);
      if (scrolltext == null) {
        break missingId;
      }

      id = R.id.sobh_ampm;
      TextView sobhAmpm = ViewBindings.findChildViewById(rootView, id);
      if (sobhAmpm == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tempIcon;
      ImageView tempIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempIcon == null) {
        break missingId;
      }

      id = R.id.time_seconds;
      TextView timeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (timeSeconds == null) {
        break missingId;
      }

      // Assigned to the androidx Toolbar type; a layout element of another Toolbar class would
      // fail at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtLoopAthkar;
      TextView txtLoopAthkar = ViewBindings.findChildViewById(rootView, id);
      if (txtLoopAthkar == null) {
        break missingId;
      }

      id = R.id.txtMoutabaki;
      TextView txtMoutabaki = ViewBindings.findChildViewById(rootView, id);
      if (txtMoutabaki == null) {
        break missingId;
      }

      // This is the last required lookup. Once past this check, every local declared in the block
      // is non-null and the constructor can be called.
      id = R.id.txtScrollMarquee;
      TextView txtScrollMarquee = ViewBindings.findChildViewById(rootView, id);
      if (txtScrollMarquee == null) {
        break missingId;
      }

      // rootView is passed twice: once cast as the root, and once as the drawerLayout local, which
      // is the same object. The argument order must match the constructor's parameters exactly,
      // because a swap between views of the same type would compile and silently bind the wrong
      // views.
      return new ActivityMainPortraitBinding((DrawerLayout) rootView, HijriDDD, QRcode, aserAmpm,
          athanImgOne, athanImgTwo, centerData, chouroukAmpm, chouroukTime, chouroukTitle,
          currentDate, currentTime, currentTimeAmpm, dhohrAmpm, digitalAser, digitalDhohr,
          digitalIsha, digitalMaghreb, digitalSobh, drawerLayout, flag, fragmentContainer,
          frontLine, headerLinearlayout, humburgerMenu, ikamaAser, ikamaAserAmpm, ikamaDhohr,
          ikamaDhohrAmpm, ikamaIsha, ikamaIshaAmpm, ikamaMagreb, ikamaMagrebAmpm, ikamaMinutes,
          ikamaMinutesAsr, ikamaMinutesDhor, ikamaMinutesIsha, ikamaMinutesMaghreb,
          ikamaMinutesSobh, ikamaSobh, ikamaSobhAmpm, info, ishaAmpm, joumou3aAmpm, joumou3aTime,
          layoutAsr, layoutChourouk, layoutDhor, layoutIsha, layoutJoumou3a, layoutMagred,
          layoutSobh, linearLayout, linearLayoutTimeAmpm, linearNextPrayerMoutabaki, maghrebAmpm,
          mainAwekate, mainLayout, masjidID, masjidName, navView, nextPrayerTimer, online, salatAser,
          salatDhohr, salatIsha, salatJomou3a, salatMagreb, salatSobh, salatyInfo, scrolltext,
          sobhAmpm, temp, tempIcon, timeSeconds, toolbar, txtLoopAthkar, txtMoutabaki,
          txtScrollMarquee);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the form package:type/entry, so the message names the view by its layout id, such as
    // one ending in id/flag, rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never built. Callers of bind and of both
    // inflate overloads receive this exception unchanged, because none of them catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
