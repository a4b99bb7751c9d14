/*
 * Exercises the course screen for `languageId` 2 in Robolectric, using the test backend inherited
 * from `AppTest`. It covers the quiz list and the draw made by `QuizViewModel`, the unlock-pro
 * bottom sheet, and the banner flow that sends a code to a mobile number and verifies it. `open`
 * idles the main looper after setup, so work posted during start, such as the unlock sheet, is in
 * place before the assertions. The helper `requestCode` returns the code sheet that `verify` then
 * fills in, so the two must be called in that order.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.snackbarText;
import static testing.AppTesting.waitUntil;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.torlania.java.PhApplication;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.modules.pro.ProMemberActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.course.ui.CourseFragment;
import app.course.ui.QuizViewModel;
import app.course.ui.UnlockProDialog;
import common.AppPreferences;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import testing.AppTest;

@RunWith(RobolectricTestRunner.class)
public class CourseLearnActivityTest extends AppTest {

    private static CourseLearnActivity open() {
        CourseLearnActivity activity = Robolectric.buildActivity(CourseLearnActivity.class,
                new Intent().putExtra("languageId", 2)).setup().get();
        // Runs the work posted to the main thread during setup, such as showing the unlock sheet,
        // before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static CourseFragment course(CourseLearnActivity activity) {
        // The course fragment is hosted in `R.id.container`; any other fragment there fails the
        // cast.
        return (CourseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void proLearnerGetsTwelveQuizQuestionsDrawnOnce() throws Exception {
        // Paid, as only a test may set it.
        AppPreferences.getPreferences().edit().putBoolean("user.isPro", true).commit();
        CourseLearnActivity activity = open();
        RecyclerView questions = course(activity).requireView().findViewById(R.id.rvItems);
        // The list shows one row for each of the twelve questions drawn.
        assertEquals(12, questions.getAdapter().getItemCount());

        // The view model is obtained through the activity, so it is the same instance the fragment
        // uses, not a new one.
        QuizViewModel quiz = new ViewModelProvider(activity).get(QuizViewModel.class);
        List<InteractionContentData> drawn = quiz.getQuestions();
        // A set of the same size means no two of the twelve drawn entries are equal.
        assertEquals(12, new HashSet<>(drawn).size());
        // A second call returns the same entries in the same order, so the questions are drawn
        // once per view model, not on every call.
        assertEquals(List.copyOf(drawn), List.copyOf(quiz.getQuestions()));
        // A view model built directly, outside the activity, has no questions.
        assertTrue(new QuizViewModel().getQuestions().isEmpty());

        // A quiz of fewer than 12 questions gives all of them.
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            // Inserts a language-9 quiz with three questions into the default Realm, which the
            // view model below reads.
            realm.insert(new Gson().fromJson("{\"languageId\":9,\"psQuizContentData\":[{\"question\":\"a\"},"
                    + "{\"question\":\"b\"},{\"question\":\"c\"}]}", ModelQuiz.class));
        }
        QuizViewModel small = new QuizViewModel();
        // The quiz index selects the quiz by its `languageId`, here the one just inserted.
        small.quizIndex = 9;
        // Called on another thread with a five-second cap, so a hang fails the test instead of
        // blocking it. With 3 stored questions, fewer than 12, all 3 come back.
        assertEquals(3, CompletableFuture.supplyAsync(small::getQuestions).get(5, TimeUnit.SECONDS).size());
    }

    @Test
    public void unlockSheetShowsTheCourseAndClosesOrPreviews() {
        CourseLearnActivity activity = open();
        // The sheet is a dialog fragment in the course fragment's child manager under the tag
        // "unlock".
        UnlockProDialog dialog = (UnlockProDialog) course(activity).getChildFragmentManager().findFragmentByTag("unlock");
        View sheet = dialog.requireView();
        assertEquals("Unlock all courses including Java", ((TextView) sheet.findViewById(R.id.tvHeader)).getText().toString());
        // Both backgrounds are gradients while `PhApplication.backgroundGradient` is set; the end
        // of this test clears it to show the other branch.
        assertTrue(sheet.findViewById(R.id.layoutHeader).getBackground() instanceof GradientDrawable);
        assertTrue(sheet.findViewById(R.id.shadow).getBackground() instanceof GradientDrawable);
        // Not cancelable, so the sheet closes only through its close button.
        assertFalse(dialog.isCancelable());

        // Preview opens the pro screen and passes the language name and "Quiz" as the source.
        sheet.findViewById(R.id.btnPreview).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProMemberActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Java", preview.getStringExtra("language"));
        assertEquals("Quiz", preview.getStringExtra("source"));
        sheet.findViewById(R.id.ivClose).performClick();
        // The dismissal is posted, so the looper must run before the fragment is gone from the
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(course(activity).getChildFragmentManager().findFragmentByTag("unlock"));

        // Without a gradient the header keeps its own background.
        PhApplication.instance.backgroundGradient = null;
        View plain = ((UnlockProDialog) course(open()).getChildFragmentManager().findFragmentByTag("unlock")).requireView();
        assertFalse(plain.findViewById(R.id.layoutHeader).getBackground() instanceof GradientDrawable);
    }

    /** Enters the number in the banner's dialog and waits for the code sheet. */
    private BottomSheetDialog requestCode(CourseLearnActivity activity, String mobile) throws InterruptedException {
        // The banner opens the mobile-number dialog.
        activity.binding.banner.performClick();
        assertTrue(activity.mobileDialog.isShowing());
        ((EditText) activity.mobileDialog.findViewById(R.id.etInput)).setText(mobile);
        activity.mobileDialog.findViewById(R.id.btnSend).performClick();
        // The code sheet appears only after the send request returns; waiting for the latest
        // dialog to change covers that delay.
        waitUntil(() -> ShadowDialog.getLatestDialog() != activity.mobileDialog);
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    private static String verify(BottomSheetDialog sheet, String code) throws InterruptedException {
        ((EditText) sheet.findViewById(R.id.etInput)).setText(code);
        sheet.findViewById(R.id.btnSend).performClick();
        View progress = sheet.findViewById(R.id.progressBar);
        // The progress bar shows as soon as Send is clicked, before any response.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitUntil(() -> progress.getVisibility() == View.GONE);
        // Lets the posted snackbar appear in the sheet's window before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView message = sheet.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // Returns null when no snackbar was shown in the sheet, for example when a correct code
        // closes it.
        return message != null ? message.getText().toString() : null;
    }

    @Test
    public void codeSentToTheNumberVerifiesIt() throws Exception {
        CourseLearnActivity activity = open();
        BottomSheetDialog sheet = requestCode(activity, "5550100");
        // Sending the code starts the expiry countdown shown in the sheet.
        assertNotNull(activity.countDownTimer);
        TextView timer = sheet.findViewById(R.id.tvTimer);
        String countdown = timer.getText().toString();
        assertTrue(countdown.startsWith("The code expires in"));

        // `backend.codes` maps each number to the code the backend sent to it.
        verify(sheet, backend.codes.get("5550100"));
        assertEquals("Your mobile number is verified", snackbarText(activity));
        assertFalse(activity.binding.banner.isEnabled());
        assertTrue(AppPreferences.getPreferences().getBoolean("student.mobile.isVerified", false));
        assertFalse(sheet.isShowing());
        assertFalse(activity.mobileDialog.isShowing());
        // The countdown was cancelled: it never reports the code expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(countdown, timer.getText().toString());
        // The stored verified flag hides the banner on a newly opened screen.
        assertEquals(View.GONE, open().binding.banner.getVisibility());
    }

    @Test
    public void wrongCodeNoCodeAndNoBackendShowTheirReason() throws Exception {
        CourseLearnActivity activity = open();
        BottomSheetDialog sheet = requestCode(activity, "5550100");
        assertEquals("The code is not correct", verify(sheet, "wrong"));
        // With no stored code, the backend answers with a different reason, and the sheet stays
        // open for another try.
        backend.codes.clear();
        assertEquals("No code was sent to this number", verify(sheet, "1234"));
        assertTrue(sheet.isShowing());
        backend.close();
        // Once the backend is closed, the connection error text is shown, and the banner stays
        // enabled so the learner can try again.
        assertTrue(verify(sheet, "1234").startsWith("Failed to connect"));
        assertTrue(activity.binding.banner.isEnabled());
    }
}
