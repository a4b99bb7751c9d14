/*
 * Checks the screens' click paths under Robolectric. Each control is clicked on a real activity
 * built to the resumed state. The test then reads the next intent the activity started, the
 * fragment now in a container, or whether the screen is finishing. Row clicks need the
 * RecyclerView laid out first, and fragment transactions need the main looper idled before their
 * result is read. The backend field comes from AppTest.
 */
package app.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.modules.certificate.CertificatePreviewActivity;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.course.FullScreenVideoContentActivity;
import com.torlania.java.modules.course.programs.SearchProgramActivity;
import com.torlania.java.modules.discount.SpecialTriggerDiscountActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.ProMemberActivity;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.course.ui.MediaPlayerScreen;
import links.LinkAdapter;
import programs.ProgramViewFragment;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import testing.AppTest;
import ui.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest extends AppTest {

    /**
     * setup drives the activity through create, start and resume until it is visible, so its views
     * and fragments exist.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent clickAndGetStarted(Activity activity, View control, Class<?> expected) {
        control.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // following start. When nothing started it returns null, and the next line fails with
        // NullPointerException rather than an assertion message.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    private static View row(Activity activity, Fragment fragment, int position) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rvItems);
        // No layout pass happens on its own here, so measuring and laying out the list at 1000 by
        // 2000 pixels makes it create its first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The index counts attached children, which match adapter positions only while the list
        // sits at its top.
        return list.getChildAt(position);
    }

    private static Fragment in(Activity activity, int container) {
        return ((MainActivity) activity).getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void eachCaseRunsFromItsScreen() {
        // 10, 1, 4, 5 and the links from the home screen.
        MainActivity home = open(MainActivity.class, new Intent());
        clickAndGetStarted(home, home.findViewById(R.id.btnProfile), ProfileActivity.class);
        Intent course = clickAndGetStarted(home, home.findViewById(R.id.courseView), CourseLearnActivity.class);
        // The default 0 makes a missing extra fail against the expected 1.
        assertEquals(1, course.getIntExtra("languageId", 0));
        Intent pro = clickAndGetStarted(home, row(home, in(home, R.id.proCoursesContainer), 0), ProMemberActivity.class);
        assertEquals("ProIllustrationCourse", pro.getStringExtra("source"));
        assertEquals("Python", pro.getStringExtra("language"));
        Intent search = clickAndGetStarted(home, in(home, R.id.programsContainer).requireView().findViewById(R.id.ivAction),
                SearchProgramActivity.class);
        assertEquals(1, search.getIntExtra("languageId", 0));
        assertEquals("Python", search.getStringExtra("language"));
        // Row 1 is the second link; its tap starts a view intent carrying that link's address.
        row(home, in(home, R.id.linksContainer), 1).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://docs.oracle.com/javase/tutorial/", link.getDataString());

        // 6: a program opens in place of the list, and its back control pops it.
        row(home, in(home, R.id.programsContainer), 0).performClick();
        // commit only schedules the replace, so the looper is idled before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment program = in(home, R.id.programsContainer);
        assertTrue(program instanceof ProgramViewFragment);
        // This is the action ProgramViewFragment wires up; the row tap put the replace on the back
        // stack, so undoing it brings the list back.
        program.requireView().findViewById(R.id.ivAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(in(home, R.id.programsContainer) instanceof programs.ProgramsFragment);

        // 3: the course's back control closes the course screen.
        CourseLearnActivity courseScreen = open(CourseLearnActivity.class, course);
        courseScreen.getSupportFragmentManager().findFragmentById(R.id.container).requireView()
                .findViewById(R.id.ivAction).performClick();
        assertTrue(courseScreen.isFinishing());

        // 8: get started previews the language's certificate.
        GetStartedActivity getStarted = open(GetStartedActivity.class, new Intent().putExtra("languageId", 2));
        Intent preview = clickAndGetStarted(getStarted, getStarted.binding.btnLaunchPathType, CertificatePreviewActivity.class);
        assertEquals(2, preview.getIntExtra("languageId", 0));

        // 7, 11, 13 close their offer; 12 goes back.
        for (Class<? extends Activity> screen : java.util.List.of(SpecialTriggerDiscountActivity.class,
                LifetimeOfferActivity.class, SingleTimeOfferActivity.class, ProMemberActivity.class)) {
            Activity offer = open(screen, new Intent());
            offer.findViewById(R.id.btnAction).performClick();
            assertTrue(screen.getSimpleName(), offer.isFinishing());
        }
    }

    @Test
    public void videosPlayAndCloseAndAnErrorEndsThem() throws Exception {
        // 0: the certificate message opens the video, which the backend serves.
        ProfileActivity profile = open(ProfileActivity.class, new Intent());
        // The looper is idled next so the added fragment's view exists before btnVideo is looked
        // up.
        profile.addFragment(R.id.container_certificate, CertificateMessageFragment.newInstance(2, "Java", false));
        shadowOf(Looper.getMainLooper()).idle();
        Intent video = clickAndGetStarted(profile, profile.findViewById(R.id.btnVideo), FullScreenVideoActivity.class);
        String url = video.getStringExtra("videoUrl");
        assertEquals(backend.baseUrl() + "files/certificate_importance.wav", url);
        // Opens a real connection to the running backend, so the file must be served with this
        // content type.
        assertEquals("audio/x-wav", new java.net.URL(url).openConnection().getContentType());
        // Registers a 1000 ms clip with no preparation delay for that URL; the shadow player looks
        // it up when the activity sets the URL as its data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));

        // 9 and 2: each video's close control.
        FullScreenVideoActivity player = open(FullScreenVideoActivity.class, video);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.player.isPlaying());
        player.findViewById(R.id.ivClose).performClick();
        assertTrue(player.isFinishing());
        // The same intent also serves the content player, which is checked only for closing.
        FullScreenVideoContentActivity content = open(FullScreenVideoContentActivity.class, video);
        content.findViewById(R.id.ivClose).performClick();
        assertTrue(content.isFinishing());

        // An error is left unhandled, so completion closes the screen.
        MediaPlayerScreen failing = open(FullScreenVideoActivity.class, video);
        shadowOf(failing.player).invokeErrorListener(1, 0);
        assertTrue(failing.isFinishing());
    }

    @Test
    public void lateOrUnlistenedClicksDoNothing() {
        MainActivity home = open(MainActivity.class, new Intent());
        row(home, in(home, R.id.programsContainer), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment program = in(home, R.id.programsContainer);
        // commitNow hides the program at once, so the handler below runs against a hidden
        // fragment.
        home.getSupportFragmentManager().beginTransaction().hide(program).commitNow();
        // This is the same handler ProgramViewFragment attaches to its action, called with a null
        // view. It must neither throw nor change the container while its fragment is hidden.
        new ClickHandler(program, 6).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(program, in(home, R.id.programsContainer));

        // A LinkAdapter accepts a plain list holding one unsaved LinkItem, with a null listener.
        LinkAdapter adapter = new LinkAdapter(java.util.List.of(new links.LinkItem()), null);
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(home));
        LinkAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        // createViewHolder and bindViewHolder run the adapter's own create and bind steps without
        // a laid-out list.
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        // Gson writes null as the text null, which reads back as null, so getLoginData returns
        // null and the user counts as signed out.
        UserManager.getInstance().setLoginData(null);
        clickAndGetStarted(home, home.findViewById(R.id.btnProfile), SignUpActivity.class);
        assertFalse(home.isFinishing());
    }
}
