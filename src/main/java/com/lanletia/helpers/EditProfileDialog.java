/*
 * Shows a dialog for editing the user's first name, last name, email and phone, plus extra profile
 * fields built at run time from a field list. The caller must call setData, and setHelper if
 * wanted, before the view is created, because init reads both. initAdditionalField creates each
 * extra field as a labelled text box, a yes/no radio group or an option list, tagged with its slug
 * so it can be found again. saveInfo validates everything, writes the answers and hands the
 * updated user to the listener. In helper mode a two-step overlay collects the same data first,
 * copies it into the main form and then rebuilds the extra fields there.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.adapters.ProfileOptionsAdapter;
import com.lanletia.databinding.DialogEditProfileBinding;
import com.lanletia.models.ProfileOption;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EditProfileDialog extends DialogFragment {
    private EditText etUserFname, etUserLname, etUserEmail, etUserPhone;
    private Button tvSaveBtn,tvCancelBtn;

    private OnEditProfileListener listener;
    private Context context;
    private LinkedHashMap<String, String> profileMap = new LinkedHashMap<>();
    /**
     * setData replaces this with the caller's own map, so answers written during collection land
     * in that map. It is also read to prefill the generated fields.
     */
    private Map<String, String> answers = new HashMap<>();

    public void setData( List<ProfileSettingsField> listOfField,Map<String, String> answers ,OnEditProfileListener listener) {
        this.answers = answers;
        this.listOfField = listOfField;
        this.listener = listener;
    }

    /**
     * Takes effect only if called before init runs, since init decides there whether to show the
     * helper overlay.
     */
    public void setHelper(boolean flag){
        this.isHelper = flag;
    }

    private List<ProfileSettingsField> listOfField;
    private User user;
    private LinearLayout llExtraField;
    /**
     * Each field's type is compared against these values. A type matching none of them gets a
     * label but no input, and collection skips it.
     */
    private final String TEXT_FIELD = "text";
    private final String RADIO_FIELD = "radio";
    private final String LIST_FIELD = "list";
    /**
     * Maps a slug to the chosen option text for list fields. It is filled from saved answers while
     * building and from adapter clicks, and it is shared by the helper form and the main form.
     */
    private HashMap<String, String> selectedOption = new HashMap<>();
    private ProfileOptionsAdapter profileOptionsAdapter;
    /**
     * Counts the list fields built so far and numbers their RecyclerView tags. It is not reset
     * when the main form is rebuilt after the helper step, so the tags stay distinct.
     */
    private int listCount = 0;
    private String phone = "";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The context is taken from the bound root, which relies on onCreateView having inflated
        // the binding before this callback.
        context = binding.getRoot().getContext();
        // The user is read from the database each time the view is created. This same object is
        // later changed and handed to the listener.
        user = AppController.getInstance().getDBAccess().getUser();
        init();
    }
    private List<String> blankList = new ArrayList<>();
    private String firstname;
    private String lastname;
    private String email;
    private boolean isHelper = false;
    private DialogEditProfileBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout with data binding; every later view lookup goes through this binding
        // field.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_profile, container, false);
        return binding.getRoot();
    }


    @Override
    public int getTheme() {
        return R.style.EditProfileDialog;
    }

    public void init(){
        tvSaveBtn = binding.btnSave;
        tvCancelBtn = binding.btnCancel;
        etUserFname = binding.etUserFname;
        etUserLname = binding.etUserLname;
        etUserEmail = binding.etUserEmail;
        etUserPhone = binding.etUserPhone;
        llExtraField = binding.llExtraField;
        // In helper mode the overlay is shown and bound to the user, and the extra fields built
        // below go into the helper container first.
        if(isHelper){
            binding.rlHelper.setVisibility(View.VISIBLE);
            binding.setUser(user);

            // Next copies the helper values into the main form and collects the helper extra
            // fields into answers. It then clears isHelper and builds the extra fields again, this
            // time into the main container, prefilled from those answers.
            binding.tvHelperNext.setOnClickListener(view -> {
                BasicUtils.hideKeyboard();
                binding.tvHelperNext.setVisibility(View.GONE);
                binding.tvStep1.setVisibility(View.GONE);
                binding.btnHelperSave.setVisibility(View.VISIBLE);
                binding.tvStep2.setVisibility(View.VISIBLE);
                binding.tvStep1.setVisibility(View.GONE);
                binding.cardHelperField.setVisibility(View.GONE);
                displayHelperValueToMainDialog();
                // Must be cleared before initAdditionalField so the rebuild targets llExtraField
                // rather than the helper container.
                isHelper = false;
                initAdditionalField();
            });

            // Saving from the overlay validates the main form, which
            // displayHelperValueToMainDialog filled on the Next step.
            binding.btnHelperSave.setOnClickListener(view -> {
                binding.rlHelper.setVisibility(View.GONE);
                saveInfo();
            });
            binding.etHelperUserPhone.addTextChangedListener(BasicUtils.defaultPhoneNumberFormattingTextWatcher(binding.etHelperUserPhone));
        }

        // Runs in both modes. If isHelper is still true at this point, the fields go into the
        // helper container.
        initAdditionalField();

        tvSaveBtn.setOnClickListener(view -> {
            saveInfo();
        });

        tvCancelBtn.setOnClickListener(view -> {
            dismiss();
        });

        // With no stored user the four fields start empty. The phone formatting watcher is
        // attached only after the initial text is set.
        if (user != null) {
            etUserFname.setText(user.firstName);
            etUserLname.setText(user.lastName);
            etUserEmail.setText(user.email);
            etUserPhone.setText(user.phone);
        } else {
            etUserFname.setText("");
            etUserLname.setText("");
            etUserEmail.setText("");
            etUserPhone.setText("");
        }
        etUserPhone.addTextChangedListener(BasicUtils.defaultPhoneNumberFormattingTextWatcher(etUserPhone));
    }

    /**
     * Checks the four fixed fields in order and stops at the first failure, marking that field
     * with an error and focusing it. It then collects each extra field into answers. Only when no
     * required field is blank and the network is reachable does it update the user, notify the
     * listener and close.
     */
    private void saveInfo(){
        firstname = etUserFname.getText().toString();
        lastname = etUserLname.getText().toString();
        email = etUserEmail.getText().toString();
        phone = etUserPhone.getText().toString();

        if (firstname.isEmpty()) {
            etUserFname.setError(context.getString(R.string.cannot_be_blank));
            etUserFname.requestFocus();
            return;
        }
        else if (lastname.isEmpty()) {
            etUserLname.setError(context.getString(R.string.cannot_be_blank));
            etUserLname.requestFocus();
            return;
        }
        else if (email.isEmpty()) {
            etUserEmail.setError(context.getString(R.string.cannot_be_blank));
            etUserEmail.requestFocus();
            return;
        }
        else if (!BasicUtils.isValidEmail(email)) {
            etUserEmail.setError(context.getString(R.string.invalid_email));
            etUserEmail.requestFocus();
            return;
        }
        else if (!phone.isEmpty() && phone.length() < 14) {
            etUserPhone.setError(context.getString(R.string.invalid_phone_number));
            etUserPhone.requestFocus();
            return;
        }
        if (listOfField != null && listOfField.size() > 0) {
            blankList = new ArrayList<>();
            for (int i = 0; i < listOfField.size(); i++) {
                ProfileSettingsField field = listOfField.get(i);
                String fTag = field.getSlug();
                // A field counts as required only when its required value is exactly the string
                // true; null or any other text means optional.
                boolean required = field.getRequired() != null && field.getRequired().equals("true");
                switch (field.getType()) {
                    case LIST_FIELD:
                        // List answers come from selectedOption, not from views; when nothing has
                        // been selected at all, optional list fields are skipped.
                        if (selectedOption.size() > 0 || required) {
                            String option = selectedOption.get(field.getSlug());
                            if (option == null || option.isEmpty()) {
                                if (required) {
                                    blankList.add(field.getName());
                                    // break leaves the switch, not the loop, so the remaining
                                    // fields are still checked and every blank required field is
                                    // collected.
                                    break;
                                } else {
                                    answers.put(field.getSlug(), "");
                                }
                            } else {
                                answers.put(field.getSlug(), option);
                            }
                        }
                        break;
                    case TEXT_FIELD:
                        // Found by the slug tag set in initAdditionalField, so the fields must
                        // already have been built into llExtraField.
                        EditText editText = llExtraField.findViewWithTag(fTag);
                        String text = editText.getText().toString();
                        if (text.isEmpty()) {
                            if (required) {
                                blankList.add(field.getName());
                                break;
                            }
                        }
                        // An empty optional text is stored as an empty string, overwriting any
                        // earlier answer for that slug.
                        answers.put(fTag, text);
                        break;
                    case RADIO_FIELD:
                        RadioGroup radioGroup = llExtraField.findViewWithTag(fTag);
                        // With nothing checked the group reports -1, which matches no view, so
                        // selectedRadio is null. Otherwise the stored answer is the button's
                        // label, the same localized yes or no text used to preselect it.
                        int selectedUserType = radioGroup.getCheckedRadioButtonId();
                        RadioButton selectedRadio = llExtraField.findViewById(selectedUserType);
                        if (selectedRadio == null) {
                            if (required) {
                                blankList.add(field.getName());
                                break;
                            }
                        }
                        answers.put(fTag, selectedRadio != null && selectedRadio.getText() != null ? selectedRadio.getText().toString() : "");
                        break;
                }
            }
            // Every blank required field is gathered, but only the first is named. For example,
            // with two blank required fields the toast names the earlier one in list order.
            if (blankList.size() > 0) {
                String page = blankList.get(0);
                Toast.makeText(context, page + " " + context.getString(R.string.cannot_be_blank), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The user object changes only after validation and the network check pass, so a failed
        // attempt leaves it as it was. When offline the dialog stays open.
        if (BasicUtils.isNetworkAvailable(MainActivity.getInstance())) {
            listCount = 0;
            user.setFirstName(firstname);
            user.setLastName(lastname);
            user.setEmail(email);
            user.setPhone(phone);
            listener.onEditProfile(user,answers);
            dismiss();
        } else {
            Toast.makeText(MainActivity.getInstance(), context.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the overlay's four text values into the main form. It then collects the helper extra
     * fields into answers by the same rules as saveInfo, reading from llHelperExtraField. A blank
     * required field only produces a toast here, and the Next handler carries on to step two
     * regardless.
     */
    private void displayHelperValueToMainDialog(){
        etUserFname.setText(binding.etHelperUserFname.getText().toString());
        etUserLname.setText(binding.etHelperUserLname.getText().toString());
        etUserEmail.setText(binding.etHelperUserEmail.getText().toString());
        etUserPhone.setText(binding.etHelperUserPhone.getText().toString());

        if (listOfField != null && listOfField.size() > 0) {
            blankList = new ArrayList<>();
            for (int i = 0; i < listOfField.size(); i++) {
                ProfileSettingsField field = listOfField.get(i);
                String fTag = field.getSlug();
                boolean required = field.getRequired() != null && field.getRequired().equals("true");
                switch (field.getType()) {
                    case LIST_FIELD:
                        if (selectedOption.size() > 0 || required) {
                            String option = selectedOption.get(field.getSlug());
                            if (option == null || option.isEmpty()) {
                                if (required) {
                                    blankList.add(field.getName());
                                    break;
                                } else {
                                    answers.put(field.getSlug(), "");
                                }
                            } else {
                                answers.put(field.getSlug(), option);
                            }
                        }
                        break;
                    case TEXT_FIELD:
                        EditText editText = binding.llHelperExtraField.findViewWithTag(fTag);
                        String text = editText.getText().toString();
                        if (text.isEmpty()) {
                            if (required) {
                                blankList.add(field.getName());
                                break;
                            }
                        }
                        answers.put(fTag, text);
                        break;
                    case RADIO_FIELD:
                        RadioGroup radioGroup = binding.llHelperExtraField.findViewWithTag(fTag);
                        int selectedUserType = radioGroup.getCheckedRadioButtonId();
                        RadioButton selectedRadio = binding.llHelperExtraField.findViewById(selectedUserType);
                        if (selectedRadio == null) {
                            if (required) {
                                blankList.add(field.getName());
                                break;
                            }
                        }
                        answers.put(fTag, selectedRadio != null && selectedRadio.getText() != null ? selectedRadio.getText().toString() : "");
                        break;
                }
            }
            if (blankList.size() > 0) {
                String page = blankList.get(0);
                Toast.makeText(context, page + " " + context.getString(R.string.cannot_be_blank), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds one label and one input per field into either the helper or the main container,
     * depending on isHelper. Inputs are prefilled from answers when that map is non-empty.
     */
    private void initAdditionalField(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Ten density-independent pixels converted to screen pixels, used for label spacing and
        // input padding; at a density of 2.0 this is 20.
        int margin = (int) (context.getResources().getDisplayMetrics().density * 10);

        if (listOfField != null && listOfField.size() > 0) {
            for (int i = 0; i < listOfField.size(); i++) {
                ProfileSettingsField field = listOfField.get(i);

                // Labels are tagged by position, not by slug; for example, the third field's label
                // gets label_tag2.
                String tagLabel = "label_tag" + i;
                TextView displayName = new TextView(context);
                displayName.setTag(tagLabel);
                displayName.setText(field.getName());
                displayName.setTextSize(13f);
                displayName.setTextColor(context.getResources().getColor(R.color.primary_text));
                displayName.setPadding(0, margin, 0, 0);
                if(!isHelper) {
                    llExtraField.addView(displayName);
                }else{
                    binding.llHelperExtraField.addView(displayName);
                }

                switch (field.getType()) {
                    case LIST_FIELD:
                        List<ProfileOption> listOfOption = new ArrayList<>();
                        for (String elist : field.getList()) {
                            ProfileOption option = new ProfileOption();

                            // An entry is preselected when it equals the saved answer for this
                            // slug. This also seeds selectedOption, so an untouched list still
                            // counts as answered at save time.
                            if(answers != null && answers.size() > 0){
                                if (elist.equals(answers.get(field.getSlug()))) {
                                    selectedOption.put(field.getSlug(), answers.get(field.getSlug()));
                                    option.setSelected(true);
                                }
                            }else{
                                option.setSelected(false);
                            }
                            option.setOption(elist);
                            listOfOption.add(option);
                        }

                        // The adapter gets listCount and the options. Its callback records the
                        // clicked item under this field's slug, replacing any earlier choice.
                        profileOptionsAdapter = new ProfileOptionsAdapter(listCount, listOfOption, new ProfileOptionsAdapter.OnSelectItemListener() {
                            @Override
                            public void onSelectItem(String item, int position) {
                                selectedOption.put(field.getSlug(), item);
                            }
                        });
                        RecyclerView recyclerView = new RecyclerView(context);
                        recyclerView.setTag("recycler_view" + listCount);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(profileOptionsAdapter);
                        if(!isHelper) {
                            llExtraField.addView(recyclerView);
                        }else{
                            binding.llHelperExtraField.addView(recyclerView);
                        }
                        listCount++;
                        break;
                    case TEXT_FIELD:
                        String tag = field.getSlug();
                        EditText editText = new EditText(context);
                        editText.setTag(tag);
                        editText.setTextSize(13f);

                        editText.setLayoutParams(params);
                        editText.setHint(field.getName());
                        editText.setMaxLines(1);
                        editText.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_border_rec));
                        editText.setPadding(margin, margin, margin, margin);
                        editText.setSingleLine(true);
                        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        // Prefill happens only when answers has at least one entry; a slug with no
                        // saved answer leaves the box empty.
                        if(answers != null && answers.size() > 0){
                            editText.setText(answers.get(field.getSlug()));
                        }
                        if (!isHelper) {
                            llExtraField.addView(editText);
                        } else {
                            binding.llHelperExtraField.addView(editText);
                        }
                        break;
                    case RADIO_FIELD:
                        String radName = field.getSlug();
                        RadioGroup radioGroup = new RadioGroup(context);
                        radioGroup.setTag(radName);
                        radioGroup.setPadding(margin, 0, margin, 0);
                        radioGroup.setOrientation(LinearLayout.HORIZONTAL);

                        RadioButton[] yesNoButtons = new RadioButton[2];
                        yesNoButtons[0] = new RadioButton(context);
                        yesNoButtons[0].setText(context.getString(R.string.yes));
                        // Button ids come from the field index, so field index 3 gets 103 for yes
                        // and 203 for no. The group itself is found by its slug tag.
                        yesNoButtons[0].setId(i + 100);
                        if(answers != null && answers.size() > 0){
                            String radioAnswer = answers.get(field.getSlug());
                            // A saved answer preselects a button only when it matches the current
                            // localized yes or no label.
                            if(radioAnswer != null && radioAnswer.equals(context.getString(R.string.yes))){
                                yesNoButtons[0].setChecked(true);
                            }else{
                                yesNoButtons[0].setChecked(false);
                            }
                        }
                        radioGroup.addView(yesNoButtons[0]);

                        yesNoButtons[1] = new RadioButton(context);
                        yesNoButtons[1].setText(context.getString(R.string.no));
                        yesNoButtons[1].setId(i + 200);
                        if(answers != null && answers.size() > 0){
                            String radioAnswer = answers.get(field.getSlug());
                            if(radioAnswer != null && radioAnswer.equals(context.getString(R.string.no))){
                                yesNoButtons[1].setChecked(true);
                            }else{
                                yesNoButtons[1].setChecked(false);
                            }
                        }
                        radioGroup.addView(yesNoButtons[1]);

                        if (!isHelper) {
                            llExtraField.addView(radioGroup);
                        } else {
                            binding.llHelperExtraField.addView(radioGroup);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Implemented by the caller to receive the updated user and the answers map after a successful
     * save.
     */
    public interface OnEditProfileListener {
        void onEditProfile(User user,Map<String, String> answers);
    }
}
