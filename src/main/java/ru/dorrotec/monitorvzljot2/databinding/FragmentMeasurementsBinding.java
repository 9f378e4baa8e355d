/*
 * Turns the fragment_measurements layout into an object that holds its views by type. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up eighteen
 * TextViews by id beneath the root, then passes them, with the root cast to ScrollView, to the
 * private constructor. Callers can either inflate fresh views or call bind on a tree that already
 * exists, and both paths run the same id checks. The first id that is not found stops the lookups
 * and raises a NullPointerException naming that id, so a returned object has every field set.
 */
package ru.dorrotec.monitorvzljot2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dorrotec.monitorvzljot2.R;

/**
 * Holds one reference per looked-up view; all fields are final and set once in the constructor, so
 * a binding stays tied to the single view tree it was built from.
 */
public final class FragmentMeasurementsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ScrollView type so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alarmMessage;

  @NonNull
  public final TextView alarmsSectionTitle;

  @NonNull
  public final TextView consumpLiter;

  @NonNull
  public final TextView consumpLiterTitle;

  @NonNull
  public final TextView consumpMeter;

  @NonNull
  public final TextView consumpMeterTitle;

  @NonNull
  public final TextView consumpSection;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView runTime;

  @NonNull
  public final TextView runTimeTitle;

  @NonNull
  public final TextView totalVolumeTitle;

  @NonNull
  public final TextView volumeMinus;

  @NonNull
  public final TextView volumeMinusTitle;

  @NonNull
  public final TextView volumePlus;

  @NonNull
  public final TextView volumePlusTitle;

  @NonNull
  public final TextView volumeSection;

  @NonNull
  public final TextView volumeTotal;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentMeasurementsBinding(@NonNull ScrollView rootView, @NonNull TextView alarmMessage,
      @NonNull TextView alarmsSectionTitle, @NonNull TextView consumpLiter,
      @NonNull TextView consumpLiterTitle, @NonNull TextView consumpMeter,
      @NonNull TextView consumpMeterTitle, @NonNull TextView consumpSection,
      @NonNull TextView date, @NonNull TextView dateTitle, @NonNull TextView runTime,
      @NonNull TextView runTimeTitle, @NonNull TextView totalVolumeTitle,
      @NonNull TextView volumeMinus, @NonNull TextView volumeMinusTitle,
      @NonNull TextView volumePlus, @NonNull TextView volumePlusTitle,
      @NonNull TextView volumeSection, @NonNull TextView volumeTotal) {
    this.rootView = rootView;
    this.alarmMessage = alarmMessage;
    this.alarmsSectionTitle = alarmsSectionTitle;
    this.consumpLiter = consumpLiter;
    this.consumpLiterTitle = consumpLiterTitle;
    this.consumpMeter = consumpMeter;
    this.consumpMeterTitle = consumpMeterTitle;
    this.consumpSection = consumpSection;
    this.date = date;
    this.dateTitle = dateTitle;
    this.runTime = runTime;
    this.runTimeTitle = runTimeTitle;
    this.totalVolumeTitle = totalVolumeTitle;
    this.volumeMinus = volumeMinus;
    this.volumeMinusTitle = volumeMinusTitle;
    this.volumePlus = volumePlus;
    this.volumePlusTitle = volumePlusTitle;
    this.volumeSection = volumeSection;
    this.volumeTotal = volumeTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a parent and the caller must add it to a container.
   */
  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; attachToParent decides whether the new root is added to
   * parent after inflating.
   */
  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root take layout parameters
    // suited to parent. Attaching, if wanted, happens next with addView. This way the view handed
    // to bind is the layout's own root rather than parent, which is what the inflater would return
    // if it attached.
    View root = inflater.inflate(R.layout.fragment_measurements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree whose root must be a ScrollView; any other root
   * type makes the final cast throw ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentMeasurementsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw below; the return
    // at its end is reached only when all eighteen views were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first missing id
      // is reported; for example, with date and run_time both missing, the message names date.
      id = R.id.alarm_message;
      TextView alarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessage == null) {
        break missingId;
      }

      id = R.id.alarms_section_title;
      TextView alarmsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmsSectionTitle == null) {
        break missingId;
      }

      id = R.id.consump_liter;
      TextView consumpLiter = ViewBindings.findChildViewById(rootView, id);
      if (consumpLiter == null) {
        break missingId;
      }

      id = R.id.consump_liter_title;
      TextView consumpLiterTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumpLiterTitle == null) {
        break missingId;
      }

      id = R.id.consump_meter;
      TextView consumpMeter = ViewBindings.findChildViewById(rootView, id);
      if (consumpMeter == null) {
        break missingId;
      }

      id = R.id.consump_meter_title;
      TextView consumpMeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumpMeterTitle == null) {
        break missingId;
      }

      id = R.id.consump_section;
      TextView consumpSection = ViewBindings.findChildViewById(rootView, id);
      if (consumpSection == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.run_time;
      TextView runTime = ViewBindings.findChildViewById(rootView, id);
      if (runTime == null) {
        break missingId;
      }

      id = R.id.run_time_title;
      TextView runTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (runTimeTitle == null) {
        break missingId;
      }

      id = R.id.total_volume_title;
      TextView totalVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalVolumeTitle == null) {
        break missingId;
      }

      id = R.id.volume_minus;
      TextView volumeMinus = ViewBindings.findChildViewById(rootView, id);
      if (volumeMinus == null) {
        break missingId;
      }

      id = R.id.volume_minus_title;
      TextView volumeMinusTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeMinusTitle == null) {
        break missingId;
      }

      id = R.id.volume_plus;
      TextView volumePlus = ViewBindings.findChildViewById(rootView, id);
      if (volumePlus == null) {
        break missingId;
      }

      id = R.id.volume_plus_title;
      TextView volumePlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumePlusTitle == null) {
        break missingId;
      }

      id = R.id.volume_section;
      TextView volumeSection = ViewBindings.findChildViewById(rootView, id);
      if (volumeSection == null) {
        break missingId;
      }

      id = R.id.volume_total;
      TextView volumeTotal = ViewBindings.findChildViewById(rootView, id);
      if (volumeTotal == null) {
        break missingId;
      }

      return new FragmentMeasurementsBinding((ScrollView) rootView, alarmMessage, alarmsSectionTitle,
          consumpLiter, consumpLiterTitle, consumpMeter, consumpMeterTitle, consumpSection, date,
          dateTitle, runTime, runTimeTitle, totalVolumeTitle, volumeMinus, volumeMinusTitle,
          volumePlus, volumePlusTitle, volumeSection, volumeTotal);
    }
    // getResourceName gives the full name of the id in the form package:id/entry, for example
    // ending in id/date, which is easier to read in the exception than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
