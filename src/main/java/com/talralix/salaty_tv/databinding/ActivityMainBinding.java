/*
 * Wraps the view tree of the activity_main layout in one object that holds a typed reference to
 * each view the screen code works with. Either inflate overload builds that tree from
 * R.layout.activity_main and hands its top view to bind. bind checks that the top view is a
 * DrawerLayout and looks up every required id beneath it. It stops at the first id not found and
 * throws with that id's resource name; otherwise it passes all found views to the private
 * constructor. Callers then read the public final fields directly and use getRoot for the top
 * view, and no lookup is repeated after bind returns.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.R;
import com.talralix.salaty_tv.ScrollViewText;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding stays tied to the one view tree it was built from; inflating again means building a new
 * binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot. bind casts the view it is given to
   * DrawerLayout, so a layout whose top element is another type fails at that cast with a
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Field names are the camel-case form of the ids looked up in bind, e.g. aserAmpm comes from
   * R.id.aser_ampm; ids already in camel case, such as HijriDDD and QRcode, keep their spelling
   * unchanged.
   */
  @NonNull
  public final AppCompatTextView HijriDDD;

  @NonNull
  public final ImageView QRcode;

  @NonNull
  public final AppCompatTextView aserAmpm;

  @NonNull
  public final ImageView athanImgOne;

  @NonNull
  public final ImageView athanImgTwo;

  @NonNull
  public final LinearLayout centerData;

  /**
   * Declared as plain TextView while neighbours such as aserAmpm are AppCompatTextView; bind casts
   * each found view to its field's type, so the layout element with this id must be a TextView or
   * a subclass.
   */
  @NonNull
  public final TextView chouroukAmpm;

  @NonNull
  public final TextView chouroukTime;

  @NonNull
  public final AppCompatTextView chouroukTitle;

  @NonNull
  public final AppCompatTextView currentDate;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final TextView currentTimeAmpm;

  @NonNull
  public final AppCompatTextView dhohrAmpm;

  @NonNull
  public final AppCompatTextView digitalAser;

  @NonNull
  public final AppCompatTextView digitalDhohr;

  @NonNull
  public final AppCompatTextView digitalIsha;

  @NonNull
  public final AppCompatTextView digitalMaghreb;

  @NonNull
  public final AppCompatTextView digitalSobh;

  /**
   * Refers to the same object as rootView, because bind passes the root view for both parameters;
   * it is never looked up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView flag;

  /**
   * Container view bound like the others; bind only checks that it exists under the root and
   * records no state about its children.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as the base View class, so any widget with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View frontLine;

  @NonNull
  public final RelativeLayout headerLinearlayout;

  @NonNull
  public final ImageView humburgerMenu;

  @NonNull
  public final AppCompatTextView ikamaAser;

  @NonNull
  public final AppCompatTextView ikamaAserAmpm;

  @NonNull
  public final AppCompatTextView ikamaDhohr;

  @NonNull
  public final AppCompatTextView ikamaDhohrAmpm;

  @NonNull
  public final AppCompatTextView ikamaIsha;

  @NonNull
  public final AppCompatTextView ikamaIshaAmpm;

  @NonNull
  public final AppCompatTextView ikamaMagreb;

  @NonNull
  public final AppCompatTextView ikamaMagrebAmpm;

  @NonNull
  public final LinearLayout ikamaMinutes;

  @NonNull
  public final AppCompatTextView ikamaMinutesAsr;

  @NonNull
  public final AppCompatTextView ikamaMinutesDhor;

  @NonNull
  public final AppCompatTextView ikamaMinutesIsha;

  @NonNull
  public final AppCompatTextView ikamaMinutesMaghreb;

  @NonNull
  public final AppCompatTextView ikamaMinutesSobh;

  @NonNull
  public final AppCompatTextView ikamaSobh;

  @NonNull
  public final AppCompatTextView ikamaSobhAmpm;

  @NonNull
  public final TextView info;

  @NonNull
  public final AppCompatTextView ishaAmpm;

  /**
   * Another field typed as plain TextView next to AppCompatTextView neighbours such as
   * joumou3aTime; changing the element's class in the layout must keep it assignable to this type.
   */
  @NonNull
  public final TextView joumou3aAmpm;

  @NonNull
  public final AppCompatTextView joumou3aTime;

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

  /**
   * Spelled as its id, layout_magred, not as the similar names of other fields; the field and the
   * id stay in step through the lookup in bind.
   */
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
  public final AppCompatTextView maghrebAmpm;

  @NonNull
  public final LinearLayout mainAwekate;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The id is masjidID as written, so the field keeps that casing, while masjid_name becomes
   * masjidName.
   */
  @NonNull
  public final TextView masjidID;

  @NonNull
  public final TextView masjidName;

  /**
   * Material NavigationView; like every field except drawerLayout, it must sit below the root,
   * because bind searches only the root's descendants.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatTextView nextPrayerTimer;

  @NonNull
  public final ImageView online;

  @NonNull
  public final AppCompatTextView salatAser;

  @NonNull
  public final AppCompatTextView salatDhohr;

  @NonNull
  public final AppCompatTextView salatIsha;

  @NonNull
  public final TextView salatJomou3a;

  @NonNull
  public final AppCompatTextView salatMagreb;

  @NonNull
  public final AppCompatTextView salatSobh;

  @NonNull
  public final RelativeLayout salatyInfo;

  /**
   * Uses the project's own ScrollViewText class; bind assigns whatever view carries the scrolltext
   * id to this type, so the layout must declare that class, or a subclass, for the id.
   */
  @NonNull
  public final ScrollViewText scrolltext;

  @NonNull
  public final AppCompatTextView sobhAmpm;

  @NonNull
  public final TextView temp;

  @NonNull
  public final ImageView tempIcon;

  @NonNull
  public final TextView timeSeconds;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar; the two are unrelated
   * classes, so the layout must use the appcompat one for this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLoopAthkar;

  @NonNull
  public final AppCompatTextView txtMoutabaki;

  @NonNull
  public final TextView txtScrollMarquee;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatTextView HijriDDD, @NonNull ImageView QRcode,
      @NonNull AppCompatTextView aserAmpm, @NonNull ImageView athanImgOne,
      @NonNull ImageView athanImgTwo, @NonNull LinearLayout centerData,
      @NonNull TextView chouroukAmpm, @NonNull TextView chouroukTime,
      @NonNull AppCompatTextView chouroukTitle, @NonNull AppCompatTextView currentDate,
      @NonNull AppCompatTextView currentTime, @NonNull TextView currentTimeAmpm,
      @NonNull AppCompatTextView dhohrAmpm, @NonNull AppCompatTextView digitalAser,
      @NonNull AppCompatTextView digitalDhohr, @NonNull AppCompatTextView digitalIsha,
      @NonNull AppCompatTextView digitalMaghreb, @NonNull AppCompatTextView digitalSobh,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView flag,
      @NonNull FrameLayout fragmentContainer, @NonNull View frontLine,
      @NonNull RelativeLayout headerLinearlayout, @NonNull ImageView humburgerMenu,
      @NonNull AppCompatTextView ikamaAser, @NonNull AppCompatTextView ikamaAserAmpm,
      @NonNull AppCompatTextView ikamaDhohr, @NonNull AppCompatTextView ikamaDhohrAmpm,
      @NonNull AppCompatTextView ikamaIsha, @NonNull AppCompatTextView ikamaIshaAmpm,
      @NonNull AppCompatTextView ikamaMagreb, @NonNull AppCompatTextView ikamaMagrebAmpm,
      @NonNull LinearLayout ikamaMinutes, @NonNull AppCompatTextView ikamaMinutesAsr,
      @NonNull AppCompatTextView ikamaMinutesDhor, @NonNull AppCompatTextView ikamaMinutesIsha,
      @NonNull AppCompatTextView ikamaMinutesMaghreb, @NonNull AppCompatTextView ikamaMinutesSobh,
      @NonNull AppCompatTextView ikamaSobh, @NonNull AppCompatTextView ikamaSobhAmpm,
      @NonNull TextView info, @NonNull AppCompatTextView ishaAmpm, @NonNull TextView joumou3aAmpm,
      @NonNull AppCompatTextView joumou3aTime, @NonNull LinearLayout layoutAsr,
      @NonNull LinearLayout layoutChourouk, @NonNull LinearLayout layoutDhor,
      @NonNull LinearLayout layoutIsha, @NonNull LinearLayout layoutJoumou3a,
      @NonNull LinearLayout layoutMagred, @NonNull LinearLayout layoutSobh,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutTimeAmpm,
      @NonNull LinearLayout linearNextPrayerMoutabaki, @NonNull AppCompatTextView maghrebAmpm,
      @NonNull LinearLayout mainAwekate, @NonNull LinearLayout mainLayout,
      @NonNull TextView masjidID, @NonNull TextView masjidName, @NonNull NavigationView navView,
      @NonNull AppCompatTextView nextPrayerTimer, @NonNull ImageView online,
      @NonNull AppCompatTextView salatAser, @NonNull AppCompatTextView salatDhohr,
      @NonNull AppCompatTextView salatIsha, @NonNull TextView salatJomou3a,
      @NonNull AppCompatTextView salatMagreb, @NonNull AppCompatTextView salatSobh,
      @NonNull RelativeLayout salatyInfo, @NonNull ScrollViewText scrolltext,
      @NonNull AppCompatTextView sobhAmpm, @NonNull TextView temp, @NonNull ImageView tempIcon,
      @NonNull TextView timeSeconds, @NonNull Toolbar toolbar, @NonNull TextView txtLoopAthkar,
      @NonNull AppCompatTextView txtMoutabaki, @NonNull TextView txtScrollMarquee) {
    // Assignments follow the parameter order. Adding a view means a new field, a parameter here,
    // an assignment, a lookup in bind and an argument at the constructor call, all kept aligned.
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
    // Receives the same DrawerLayout as rootView, so drawerLayout and getRoot() are one object.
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
   * Satisfies ViewBinding with the narrower DrawerLayout return type, so callers can use drawer
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach, so the tree comes back detached; the caller
   * decides where getRoot() is placed.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be the container that receives the root; the root is
   * added at the end of parent's children, after inflation and before any lookup.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case. With true, LayoutInflater would return parent
    // rather than the layout's own top view, and bind needs that top view because it casts its
    // argument to DrawerLayout. Passing parent still lets the inflater build layout params for the
    // root from it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation, which keeps root as the layout's own top view
    // while still honouring the caller's request to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so if a required view is missing, bind throws while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any tree whose top view is a DrawerLayout holding every listed id below it, not only
   * one made by inflate. Each call builds a fresh binding, so two calls on one tree give two
   * objects that refer to the same views.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. It is declared outside the labeled block so that
    // after a break the code below still knows which lookup failed.
    int id;
    // The labeled block gives all failures one exit. A null result breaks out and skips the
    // constructor call, while success returns from inside the block, so the statements after it
    // run only when a view is missing.
    missingId: {
      // Each step sets id, then searches, then checks. The assignment must come before the search
      // so the error path reports this id and not the previous one. Example: if the tree has
      // HijriDDD but lacks QRcode, id equals R.id.QRcode at the break and the message names
      // QRcode.
      id = R.id.HijriDDD;
      // findChildViewById searches below rootView and yields null when no view there has the id.
      // Its generic result is cast by this assignment, so a view with the right id but the wrong
      // class fails here with a ClassCastException rather than through the missing-id path.
      AppCompatTextView HijriDDD = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole binding, because every field is required; no lookup below
      // runs after the first miss, and views found so far are discarded.
      if (HijriDDD == null) {
        break missingId;
      }

      id = R.id.QRcode;
      ImageView QRcode = ViewBindings.findChildViewById(rootView, id);
      if (QRcode == null) {
        break missingId;
      }

      id = R.id.aser_ampm;
      AppCompatTextView aserAmpm = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView chouroukTitle = ViewBindings.findChildViewById(rootView, id);
      if (chouroukTitle == null) {
        break missingId;
      }

      id = R.id.current_date;
      AppCompatTextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.current_time;
      AppCompatTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.current_time_ampm;
      TextView currentTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeAmpm == null) {
        break missingId;
      }

      id = R.id.dhohr_ampm;
      AppCompatTextView dhohrAmpm = ViewBindings.findChildViewById(rootView, id);
      if (dhohrAmpm == null) {
        break missingId;
      }

      id = R.id.digital_aser;
      AppCompatTextView digitalAser = ViewBindings.findChildViewById(rootView, id);
      if (digitalAser == null) {
        break missingId;
      }

      id = R.id.digital_dhohr;
      AppCompatTextView digitalDhohr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDhohr == null) {
        break missingId;
      }

      id = R.id.digital_isha;
      AppCompatTextView digitalIsha = ViewBindings.findChildViewById(rootView, id);
      if (digitalIsha == null) {
        break missingId;
      }

      id = R.id.digital_maghreb;
      AppCompatTextView digitalMaghreb = ViewBindings.findChildViewById(rootView, id);
      if (digitalMaghreb == null) {
        break missingId;
      }

      id = R.id.digital_sobh;
      AppCompatTextView digitalSobh = ViewBindings.findChildViewById(rootView, id);
      if (digitalSobh == null) {
        break missingId;
      }

      // The DrawerLayout reference is the root itself, so it needs no id or null check. The cast
      // sits in the middle of the sequence, so a missing id above it is reported first, and a
      // wrong root type is noticed only after those lookups succeed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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
      // A plain View lookup accepts any widget class, so this step can fail only when the id is
      // absent.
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
      AppCompatTextView ikamaAser = ViewBindings.findChildViewById(rootView, id);
      if (ikamaAser == null) {
        break missingId;
      }

      id = R.id.ikama_aser_ampm;
      AppCompatTextView ikamaAserAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaAserAmpm == null) {
        break missingId;
      }

      id = R.id.ikama_dhohr;
      AppCompatTextView ikamaDhohr = ViewBindings.findChildViewById(rootView, id);
      if (ikamaDhohr == null) {
        break missingId;
      }

      id = R.id.ikama_dhohr_ampm;
      AppCompatTextView ikamaDhohrAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaDhohrAmpm == null) {
        break missingId;
      }

      id = R.id.ikama_isha;
      AppCompatTextView ikamaIsha = ViewBindings.findChildViewById(rootView, id);
      if (ikamaIsha == null) {
        break missingId;
      }

      id = R.id.ikama_isha_ampm;
      AppCompatTextView ikamaIshaAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaIshaAmpm == null) {
        break missingId;
      }

      id = R.id.ikama_magreb;
      AppCompatTextView ikamaMagreb = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMagreb == null) {
        break missingId;
      }

      id = R.id.ikama_magreb_ampm;
      AppCompatTextView ikamaMagrebAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMagrebAmpm == null) {
        break missingId;
      }

      id = R.id.ikama_minutes;
      LinearLayout ikamaMinutes = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutes == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_asr;
      AppCompatTextView ikamaMinutesAsr = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesAsr == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_dhor;
      AppCompatTextView ikamaMinutesDhor = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesDhor == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_isha;
      AppCompatTextView ikamaMinutesIsha = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesIsha == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_maghreb;
      AppCompatTextView ikamaMinutesMaghreb = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesMaghreb == null) {
        break missingId;
      }

      id = R.id.ikama_minutes_sobh;
      AppCompatTextView ikamaMinutesSobh = ViewBindings.findChildViewById(rootView, id);
      if (ikamaMinutesSobh == null) {
        break missingId;
      }

      id = R.id.ikama_sobh;
      AppCompatTextView ikamaSobh = ViewBindings.findChildViewById(rootView, id);
      if (ikamaSobh == null) {
        break missingId;
      }

      id = R.id.ikama_sobh_ampm;
      AppCompatTextView ikamaSobhAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ikamaSobhAmpm == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.isha_ampm;
      AppCompatTextView ishaAmpm = ViewBindings.findChildViewById(rootView, id);
      if (ishaAmpm == null) {
        break missingId;
      }

      id = R.id.joumou3a_ampm;
      TextView joumou3aAmpm = ViewBindings.findChildViewById(rootView, id);
      if (joumou3aAmpm == null) {
        break missingId;
      }

      id = R.id.joumou3a_time;
      AppCompatTextView joumou3aTime = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView maghrebAmpm = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.nav_view;
      // Found only if the navigation view is a descendant of the root; a NavigationView that was
      // itself the root would not be found by this search.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nextPrayerTimer;
      AppCompatTextView nextPrayerTimer = ViewBindings.findChildViewById(rootView, id);
      if (nextPrayerTimer == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.salat_aser;
      AppCompatTextView salatAser = ViewBindings.findChildViewById(rootView, id);
      if (salatAser == null) {
        break missingId;
      }

      id = R.id.salat_dhohr;
      AppCompatTextView salatDhohr = ViewBindings.findChildViewById(rootView, id);
      if (salatDhohr == null) {
        break missingId;
      }

      id = R.id.salat_isha;
      AppCompatTextView salatIsha = ViewBindings.findChildViewById(rootView, id);
      if (salatIsha == null) {
        break missingId;
      }

      id = R.id.salat_jomou3a;
      TextView salatJomou3a = ViewBindings.findChildViewById(rootView, id);
      if (salatJomou3a == null) {
        break missingId;
      }

      id = R.id.salat_magreb;
      AppCompatTextView salatMagreb = ViewBindings.findChildViewById(rootView, id);
      if (salatMagreb == null) {
        break missingId;
      }

      id = R.id.salat_sobh;
      AppCompatTextView salatSobh = ViewBindings.findChildViewById(rootView, id);
      if (salatSobh == null) {
        break missingId;
      }

      id = R.id.salatyInfo;
      RelativeLayout salatyInfo = ViewBindings.findChildViewById(rootView, id);
      if (salatyInfo == null) {
        break missingId;
      }

      id = R.id.scrolltext;
      // Casting to the project's ScrollViewText happens in this assignment, so a standard TextView
      // with this id would fail here even though the id exists.
      ScrollViewText scrolltext = ViewBindings.findChildViewById(rootView, id);
      if (scrolltext == null) {
        break missingId;
      }

      id = R.id.sobh_ampm;
      AppCompatTextView sobhAmpm = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolbar;
      // The assignment casts to androidx.appcompat.widget.Toolbar, so a layout that declares the
      // platform Toolbar for this id fails here with a ClassCastException.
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
      AppCompatTextView txtMoutabaki = ViewBindings.findChildViewById(rootView, id);
      if (txtMoutabaki == null) {
        break missingId;
      }

      id = R.id.txtScrollMarquee;
      // Last lookup. Getting past its check means every required view was found and the
      // constructor call below runs.
      TextView txtScrollMarquee = ViewBindings.findChildViewById(rootView, id);
      if (txtScrollMarquee == null) {
        break missingId;
      }

      // Passes rootView twice, once cast here as the root and once through the earlier cast as
      // drawerLayout. The arguments follow the constructor's parameter list one for one, and
      // because many neighbours share a type, the compiler cannot catch a shifted argument.
      return new ActivityMainBinding((DrawerLayout) rootView, HijriDDD, QRcode, aserAmpm,
          athanImgOne, athanImgTwo, centerData, chouroukAmpm, chouroukTime, chouroukTitle,
          currentDate, currentTime, currentTimeAmpm, dhohrAmpm, digitalAser, digitalDhohr,
          digitalIsha, digitalMaghreb, digitalSobh, drawerLayout, flag, fragmentContainer,
          frontLine, headerLinearlayout, humburgerMenu, ikamaAser, ikamaAserAmpm, ikamaDhohr,
          ikamaDhohrAmpm, ikamaIsha, ikamaIshaAmpm, ikamaMagreb, ikamaMagrebAmpm, ikamaMinutes,
          ikamaMinutesAsr, ikamaMinutesDhor, ikamaMinutesIsha, ikamaMinutesMaghreb,
          ikamaMinutesSobh, ikamaSobh, ikamaSobhAmpm, info, ishaAmpm, joumou3aAmpm, joumou3aTime,
          layoutAsr, layoutChourouk, layoutDhor, layoutIsha, layoutJoumou3a, layoutMagred,
          layoutSobh, linearLayout, linearLayoutTimeAmpm, linearNextPrayerMoutabaki, maghrebAmpm,
          mainAwekate, mainLayout, masjidID, masjidName, navView, nextPrayerTimer, online,
          salatAser, salatDhohr, salatIsha, salatJomou3a, salatMagreb, salatSobh, salatyInfo,
          scrolltext, sobhAmpm, temp, tempIcon, timeSeconds, toolbar, txtLoopAthkar, txtMoutabaki,
          txtScrollMarquee);
    }
    // Reached only through a break, with id left at the failed step. getResourceName turns the
    // number into the package:type/entry form, e.g. a name ending in id/QRcode, which is easier to
    // trace in the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of both inflate overloads never
    // receive a binding with missing views. concat joins the fixed prefix with the resource name
    // to form the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
