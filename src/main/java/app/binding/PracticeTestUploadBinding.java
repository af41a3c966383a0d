/*
 * Binds the practice test upload form: the question paper file section, the question count and
 * marks inputs with their error texts, the total, and the save button. inflate creates the
 * scrolling form, and bind resolves sixteen required children one after another, each with its own
 * null check, so the first absent view ends binding with a NullPointerException naming it. The
 * constructor only stores the views; no listener or state is set here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.practice_test_upload: question paper files and the marks form of a practice test.
 */
public final class PracticeTestUploadBinding implements ViewBinding {
    /**
     * Root of the form, typed as NestedScrollView; bind casts the given view to this type.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    @NonNull
    public final android.widget.TextView questionPaperCountText;

    /**
     * hideFilesButton and showFilesButton are both required, so the layout must contain both at
     * once.
     */
    @NonNull
    public final android.widget.TextView hideFilesButton;

    @NonNull
    public final android.widget.TextView showFilesButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView attachmentsRecyclerView;

    @NonNull
    public final android.widget.TextView noAttachmentsView;

    @NonNull
    public final android.widget.TextView addFilesButton;

    @NonNull
    public final android.widget.TextView maxFilesView;

    /**
     * questionCountLayout and correctMarksLayout are bound alongside their inputs and error texts,
     * so each group can be reached either as a whole or part by part.
     */
    @NonNull
    public final android.widget.LinearLayout questionCountLayout;

    /**
     * The three EditText fields are the only EditText-typed views in this binding.
     */
    @NonNull
    public final android.widget.EditText questionCountInput;

    @NonNull
    public final android.widget.TextView questionCountError;

    @NonNull
    public final android.widget.LinearLayout correctMarksLayout;

    @NonNull
    public final android.widget.EditText correctMarksInput;

    @NonNull
    public final android.widget.TextView correctMarksError;

    /**
     * Unlike the other two inputs, incorrectMarksInput has no bound layout or error text.
     */
    @NonNull
    public final android.widget.EditText incorrectMarksInput;

    @NonNull
    public final android.widget.TextView totalMarksText;

    /**
     * Typed as Button, so the view at save_button must be a Button or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final android.widget.Button saveButton;

    /**
     * Parameters follow the field order, and bind passes arguments in that same order; swapping
     * two of the same type, such as two TextViews, would still compile and bind the wrong views.
     */
    private PracticeTestUploadBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.TextView questionPaperCountText, @NonNull android.widget.TextView hideFilesButton, @NonNull android.widget.TextView showFilesButton, @NonNull androidx.recyclerview.widget.RecyclerView attachmentsRecyclerView, @NonNull android.widget.TextView noAttachmentsView, @NonNull android.widget.TextView addFilesButton, @NonNull android.widget.TextView maxFilesView, @NonNull android.widget.LinearLayout questionCountLayout, @NonNull android.widget.EditText questionCountInput, @NonNull android.widget.TextView questionCountError, @NonNull android.widget.LinearLayout correctMarksLayout, @NonNull android.widget.EditText correctMarksInput, @NonNull android.widget.TextView correctMarksError, @NonNull android.widget.EditText incorrectMarksInput, @NonNull android.widget.TextView totalMarksText, @NonNull android.widget.Button saveButton) {
        this.rootView = rootView;
        this.questionPaperCountText = questionPaperCountText;
        this.hideFilesButton = hideFilesButton;
        this.showFilesButton = showFilesButton;
        this.attachmentsRecyclerView = attachmentsRecyclerView;
        this.noAttachmentsView = noAttachmentsView;
        this.addFilesButton = addFilesButton;
        this.maxFilesView = maxFilesView;
        this.questionCountLayout = questionCountLayout;
        this.questionCountInput = questionCountInput;
        this.questionCountError = questionCountError;
        this.correctMarksLayout = correctMarksLayout;
        this.correctMarksInput = correctMarksInput;
        this.correctMarksError = correctMarksError;
        this.incorrectMarksInput = incorrectMarksInput;
        this.totalMarksText = totalMarksText;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PracticeTestUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root, so it starts
        // detached and without them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PracticeTestUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because inflate with true returns the parent rather than
        // the new root. Attaching, when requested, is done by the addView below, so bind always
        // receives the inflated root.
        View root = inflater.inflate(R.layout.practice_test_upload, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PracticeTestUploadBinding bind(@NonNull View rootView) {
        // View.findViewById also checks the root itself, so an ID on the root would be accepted
        // here. Each lookup is typed by its local variable, and a view of another class at that ID
        // throws ClassCastException at the assignment.
        android.widget.TextView questionPaperCountText = rootView.findViewById(R.id.question_paper_count_text);
        if (questionPaperCountText == null) {
            // getResourceName gives the package-qualified name of the ID, so the message names the
            // exact missing view rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.question_paper_count_text));
        }
        android.widget.TextView hideFilesButton = rootView.findViewById(R.id.hide_files_button);
        if (hideFilesButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hide_files_button));
        }
        android.widget.TextView showFilesButton = rootView.findViewById(R.id.show_files_button);
        if (showFilesButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.show_files_button));
        }
        // No adapter or layout manager is set on the list here.
        androidx.recyclerview.widget.RecyclerView attachmentsRecyclerView = rootView.findViewById(R.id.attachments_recycler_view);
        if (attachmentsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.attachments_recycler_view));
        }
        android.widget.TextView noAttachmentsView = rootView.findViewById(R.id.no_attachments_view);
        if (noAttachmentsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_attachments_view));
        }
        android.widget.TextView addFilesButton = rootView.findViewById(R.id.add_files_button);
        if (addFilesButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_files_button));
        }
        // maxFilesView and noAttachmentsView are plain TextViews; the binding sets no text on
        // them.
        android.widget.TextView maxFilesView = rootView.findViewById(R.id.max_files_view);
        if (maxFilesView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.max_files_view));
        }
        android.widget.LinearLayout questionCountLayout = rootView.findViewById(R.id.question_count_layout);
        if (questionCountLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.question_count_layout));
        }
        // Checks run in layout order, so when several views are missing only the first in this
        // sequence is reported; for example, question_count_input is reported before
        // correct_marks_input.
        android.widget.EditText questionCountInput = rootView.findViewById(R.id.question_count_input);
        if (questionCountInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.question_count_input));
        }
        android.widget.TextView questionCountError = rootView.findViewById(R.id.question_count_error);
        if (questionCountError == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.question_count_error));
        }
        android.widget.LinearLayout correctMarksLayout = rootView.findViewById(R.id.correct_marks_layout);
        if (correctMarksLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.correct_marks_layout));
        }
        android.widget.EditText correctMarksInput = rootView.findViewById(R.id.correct_marks_input);
        if (correctMarksInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.correct_marks_input));
        }
        android.widget.TextView correctMarksError = rootView.findViewById(R.id.correct_marks_error);
        if (correctMarksError == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.correct_marks_error));
        }
        android.widget.EditText incorrectMarksInput = rootView.findViewById(R.id.incorrect_marks_input);
        if (incorrectMarksInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.incorrect_marks_input));
        }
        android.widget.TextView totalMarksText = rootView.findViewById(R.id.total_marks_text);
        if (totalMarksText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.total_marks_text));
        }
        // This is the last of the sixteen checks; reaching the return means every field will be
        // non-null, as the @NonNull annotations state.
        android.widget.Button saveButton = rootView.findViewById(R.id.save_button);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.save_button));
        }
        // The root cast requires the layout's root to be a NestedScrollView.
        return new PracticeTestUploadBinding((androidx.core.widget.NestedScrollView) rootView, questionPaperCountText, hideFilesButton, showFilesButton, attachmentsRecyclerView, noAttachmentsView, addFilesButton, maxFilesView, questionCountLayout, questionCountInput, questionCountError, correctMarksLayout, correctMarksInput, correctMarksError, incorrectMarksInput, totalMarksText, saveButton);
    }
}
