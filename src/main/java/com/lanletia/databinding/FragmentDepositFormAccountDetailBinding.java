/*
 * Wraps the fragment_deposit_form_account_detail layout in a holder that exposes each required
 * child view as a final public field, so callers need no lookups of their own. Callers either go
 * through inflate, which builds the view tree and passes its root to bind, or call bind on a tree
 * they already have. bind looks up every child id in a fixed order. Only when all are found does
 * it hand the root and the views to the private constructor. The first id that finds no view ends
 * the lookup with an exception naming that id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;
import com.lanletia.R;

public final class FragmentDepositFormAccountDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed as LinearLayout because bind casts the incoming root view
   * to that type, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etName;

  /**
   * etR1 through etR9 are nine separate fields found under ids et_r1 through et_r9. Nothing here
   * groups them, so code that treats them as a sequence has to list them in that order itself.
   */
  @NonNull
  public final TextInputEditText etR1;

  @NonNull
  public final TextInputEditText etR2;

  @NonNull
  public final TextInputEditText etR3;

  @NonNull
  public final TextInputEditText etR4;

  @NonNull
  public final TextInputEditText etR5;

  @NonNull
  public final TextInputEditText etR6;

  @NonNull
  public final TextInputEditText etR7;

  @NonNull
  public final TextInputEditText etR8;

  @NonNull
  public final TextInputEditText etR9;

  /**
   * etS1 through etS9 follow the same pattern as the etR fields and map one to one to ids et_s1
   * through et_s9.
   */
  @NonNull
  public final TextInputEditText etS1;

  @NonNull
  public final TextInputEditText etS2;

  @NonNull
  public final TextInputEditText etS3;

  @NonNull
  public final TextInputEditText etS4;

  @NonNull
  public final TextInputEditText etS5;

  @NonNull
  public final TextInputEditText etS6;

  @NonNull
  public final TextInputEditText etS7;

  @NonNull
  public final TextInputEditText etS8;

  @NonNull
  public final TextInputEditText etS9;

  @NonNull
  public final ImageView ivChecking;

  @NonNull
  public final LinearLayout llEtRoutingNumber;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final RadioButton radioChecking;

  @NonNull
  public final RadioButton radioOthers;

  @NonNull
  public final RadioButton radioSavings;

  /**
   * This RadioGroup is found by its own id, apart from the three RadioButton fields above. bind
   * does not check that those buttons sit inside this group, only that each id exists somewhere
   * under the root.
   */
  @NonNull
  public final RadioGroup rdAccountType;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The SignaturePad comes from the signature-pad library. bind requires it like every other view,
   * so a layout variant without it fails at bind time.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvChangeRoutingNumber;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNoMatchingBank;

  /**
   * Private so that instances come only from bind, which passes only views it has already found
   * under rootView and never null.
   */
  private FragmentDepositFormAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnSubmit, @NonNull TextInputEditText etAccountNumber,
      @NonNull TextInputEditText etBankName, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etR1, @NonNull TextInputEditText etR2,
      @NonNull TextInputEditText etR3, @NonNull TextInputEditText etR4,
      @NonNull TextInputEditText etR5, @NonNull TextInputEditText etR6,
      @NonNull TextInputEditText etR7, @NonNull TextInputEditText etR8,
      @NonNull TextInputEditText etR9, @NonNull TextInputEditText etS1,
      @NonNull TextInputEditText etS2, @NonNull TextInputEditText etS3,
      @NonNull TextInputEditText etS4, @NonNull TextInputEditText etS5,
      @NonNull TextInputEditText etS6, @NonNull TextInputEditText etS7,
      @NonNull TextInputEditText etS8, @NonNull TextInputEditText etS9, @NonNull ImageView ivChecking,
      @NonNull LinearLayout llEtRoutingNumber, @NonNull LinearLayout llOtherInfo,
      @NonNull RadioButton radioChecking, @NonNull RadioButton radioOthers,
      @NonNull RadioButton radioSavings, @NonNull RadioGroup rdAccountType,
      @NonNull ScrollView scrollView, @NonNull SignaturePad signaturePad,
      @NonNull TextView tvChangeRoutingNumber, @NonNull TextView tvClear,
      @NonNull TextView tvNoMatchingBank) {
    // Every field is final, so these references cannot be replaced after construction.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.etAccountNumber = etAccountNumber;
    this.etBankName = etBankName;
    this.etName = etName;
    this.etR1 = etR1;
    this.etR2 = etR2;
    this.etR3 = etR3;
    this.etR4 = etR4;
    this.etR5 = etR5;
    this.etR6 = etR6;
    this.etR7 = etR7;
    this.etR8 = etR8;
    this.etR9 = etR9;
    this.etS1 = etS1;
    this.etS2 = etS2;
    this.etS3 = etS3;
    this.etS4 = etS4;
    this.etS5 = etS5;
    this.etS6 = etS6;
    this.etS7 = etS7;
    this.etS8 = etS8;
    this.etS9 = etS9;
    this.ivChecking = ivChecking;
    this.llEtRoutingNumber = llEtRoutingNumber;
    this.llOtherInfo = llOtherInfo;
    this.radioChecking = radioChecking;
    this.radioOthers = radioOthers;
    this.radioSavings = radioSavings;
    this.rdAccountType = rdAccountType;
    this.scrollView = scrollView;
    this.signaturePad = signaturePad;
    this.tvChangeRoutingNumber = tvChangeRoutingNumber;
    this.tvClear = tvClear;
    this.tvNoMatchingBank = tvNoMatchingBank;
  }

  /**
   * Returns the same LinearLayout given to the constructor and does no lookup. Callers place this
   * view, not one of its children, into their hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout params from, so the root's layout_ attributes from XML are not
   * applied.
   */
  @NonNull
  public static FragmentDepositFormAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When a
   * parent is given but attachToParent is false, the parent only supplies layout params and the
   * view stays detached.
   */
  @NonNull
  public static FragmentDepositFormAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind needs to start from.
    View root = inflater.inflate(R.layout.fragment_deposit_form_account_detail, parent, false);
    // Adding the view after inflation keeps root pointing at the layout root. Passing true to
    // inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each id only has to exist somewhere
   * below the root. The root itself must be a LinearLayout, or the cast at the end throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentDepositFormAccountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This is a labeled block. Any failed lookup breaks out past the return and leaves id set to
    // the id that failed, which the code after the block turns into the error message.
    missingId: {
      // id is assigned before each findViewById so that on a break it still holds the id just
      // tried. The lookups follow the id names in alphabetical order, and that order decides which
      // id is reported when several are missing.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      TextInputEditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      TextInputEditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_r1;
      TextInputEditText etR1 = rootView.findViewById(id);
      if (etR1 == null) {
        break missingId;
      }

      id = R.id.et_r2;
      TextInputEditText etR2 = rootView.findViewById(id);
      if (etR2 == null) {
        break missingId;
      }

      id = R.id.et_r3;
      TextInputEditText etR3 = rootView.findViewById(id);
      if (etR3 == null) {
        break missingId;
      }

      id = R.id.et_r4;
      TextInputEditText etR4 = rootView.findViewById(id);
      if (etR4 == null) {
        break missingId;
      }

      // Example: if et_r1 through et_r4 are found but et_r5 is not, this check breaks with id
      // equal to R.id.et_r5, and no later id is tried.
      id = R.id.et_r5;
      TextInputEditText etR5 = rootView.findViewById(id);
      if (etR5 == null) {
        break missingId;
      }

      id = R.id.et_r6;
      TextInputEditText etR6 = rootView.findViewById(id);
      if (etR6 == null) {
        break missingId;
      }

      id = R.id.et_r7;
      TextInputEditText etR7 = rootView.findViewById(id);
      if (etR7 == null) {
        break missingId;
      }

      id = R.id.et_r8;
      TextInputEditText etR8 = rootView.findViewById(id);
      if (etR8 == null) {
        break missingId;
      }

      id = R.id.et_r9;
      TextInputEditText etR9 = rootView.findViewById(id);
      if (etR9 == null) {
        break missingId;
      }

      id = R.id.et_s1;
      TextInputEditText etS1 = rootView.findViewById(id);
      if (etS1 == null) {
        break missingId;
      }

      id = R.id.et_s2;
      TextInputEditText etS2 = rootView.findViewById(id);
      if (etS2 == null) {
        break missingId;
      }

      id = R.id.et_s3;
      TextInputEditText etS3 = rootView.findViewById(id);
      if (etS3 == null) {
        break missingId;
      }

      id = R.id.et_s4;
      TextInputEditText etS4 = rootView.findViewById(id);
      if (etS4 == null) {
        break missingId;
      }

      id = R.id.et_s5;
      TextInputEditText etS5 = rootView.findViewById(id);
      if (etS5 == null) {
        break missingId;
      }

      id = R.id.et_s6;
      TextInputEditText etS6 = rootView.findViewById(id);
      if (etS6 == null) {
        break missingId;
      }

      id = R.id.et_s7;
      TextInputEditText etS7 = rootView.findViewById(id);
      if (etS7 == null) {
        break missingId;
      }

      id = R.id.et_s8;
      TextInputEditText etS8 = rootView.findViewById(id);
      if (etS8 == null) {
        break missingId;
      }

      id = R.id.et_s9;
      TextInputEditText etS9 = rootView.findViewById(id);
      if (etS9 == null) {
        break missingId;
      }

      id = R.id.iv_checking;
      ImageView ivChecking = rootView.findViewById(id);
      if (ivChecking == null) {
        break missingId;
      }

      id = R.id.ll_et_routing_number;
      LinearLayout llEtRoutingNumber = rootView.findViewById(id);
      if (llEtRoutingNumber == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.radio_checking;
      RadioButton radioChecking = rootView.findViewById(id);
      if (radioChecking == null) {
        break missingId;
      }

      id = R.id.radio_others;
      RadioButton radioOthers = rootView.findViewById(id);
      if (radioOthers == null) {
        break missingId;
      }

      id = R.id.radio_savings;
      RadioButton radioSavings = rootView.findViewById(id);
      if (radioSavings == null) {
        break missingId;
      }

      id = R.id.rd_account_type;
      RadioGroup rdAccountType = rootView.findViewById(id);
      if (rdAccountType == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_change_routing_number;
      TextView tvChangeRoutingNumber = rootView.findViewById(id);
      if (tvChangeRoutingNumber == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_no_matching_bank;
      TextView tvNoMatchingBank = rootView.findViewById(id);
      if (tvNoMatchingBank == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned a view. Together with the root, these are the 36
      // constructor arguments.
      return new FragmentDepositFormAccountDetailBinding((LinearLayout) rootView, btnNext,
          btnSubmit, etAccountNumber, etBankName, etName, etR1, etR2, etR3, etR4, etR5, etR6, etR7,
          etR8, etR9, etS1, etS2, etS3, etS4, etS5, etS6, etS7, etS8, etS9, ivChecking,
          llEtRoutingNumber, llOtherInfo, radioChecking, radioOthers, radioSavings, rdAccountType,
          scrollView, signaturePad, tvChangeRoutingNumber, tvClear, tvNoMatchingBank);
    }
    // Resolves the failing int id to its full resource name in package:id/entry form. In the
    // example above, the message would end with id/et_r5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers of bind and inflate never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
