/*
 * Binds the dashboard screen, a LinearLayout root with button rows, client and company name text,
 * a counter and a progress bar. inflate builds the tree and bind finds ten views by ID and passes
 * them to the private constructor. Two of the fields are RobotoTextView, so the layout must
 * declare that class under those IDs. The binding exists only when every view is found with a
 * matching type.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;
import com.lanletia.font.RobotoTextView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llClientDocuments;

  @NonNull
  public final LinearLayout llJobList;

  @NonNull
  public final LinearLayout llJobSubmission;

  @NonNull
  public final LinearLayout llTimesheetManagement;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvClientDocuments;

  /**
   * The layout must declare this ID as a RobotoTextView or a subclass; bind assigns the lookup to
   * this type.
   */
  @NonNull
  public final RobotoTextView tvClientName;

  @NonNull
  public final RobotoTextView tvCompanyName;

  @NonNull
  public final TextView tvTimeSheetCounter;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llClientDocuments, @NonNull LinearLayout llJobList,
      @NonNull LinearLayout llJobSubmission, @NonNull LinearLayout llTimesheetManagement,
      @NonNull ProgressBar progressBar, @NonNull TextView tvClientDocuments,
      @NonNull RobotoTextView tvClientName, @NonNull RobotoTextView tvCompanyName,
      @NonNull TextView tvTimeSheetCounter) {
    this.rootView = rootView;
    this.llButtons = llButtons;
    this.llClientDocuments = llClientDocuments;
    this.llJobList = llJobList;
    this.llJobSubmission = llJobSubmission;
    this.llTimesheetManagement = llTimesheetManagement;
    this.progressBar = progressBar;
    this.tvClientDocuments = tvClientDocuments;
    this.tvClientName = tvClientName;
    this.tvCompanyName = tvCompanyName;
    this.tvTimeSheetCounter = tvTimeSheetCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root and not parent; bind depends on getting
    // that root.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the constructor with id set to the missing view's ID. If ll_job_list
    // and progress_bar are both absent, only ll_job_list is reported.
    missingId: {
      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_client_documents;
      LinearLayout llClientDocuments = rootView.findViewById(id);
      if (llClientDocuments == null) {
        break missingId;
      }

      id = R.id.ll_job_list;
      LinearLayout llJobList = rootView.findViewById(id);
      if (llJobList == null) {
        break missingId;
      }

      id = R.id.ll_job_submission;
      LinearLayout llJobSubmission = rootView.findViewById(id);
      if (llJobSubmission == null) {
        break missingId;
      }

      id = R.id.ll_timesheet_management;
      LinearLayout llTimesheetManagement = rootView.findViewById(id);
      if (llTimesheetManagement == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_client_documents;
      TextView tvClientDocuments = rootView.findViewById(id);
      if (tvClientDocuments == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      // findViewById infers its return type from this variable, so a view under tv_client_name
      // that is not a RobotoTextView throws ClassCastException here rather than returning null.
      RobotoTextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      RobotoTextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_time_sheet_counter;
      TextView tvTimeSheetCounter = rootView.findViewById(id);
      if (tvTimeSheetCounter == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentDashboardBinding((LinearLayout) rootView, llButtons, llClientDocuments,
          llJobList, llJobSubmission, llTimesheetManagement, progressBar, tvClientDocuments,
          tvClientName, tvCompanyName, tvTimeSheetCounter);
    }
    // getResourceName supplies the package-qualified name of the failed ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
