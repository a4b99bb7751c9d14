/*
 * Routes clicks from many screens through one listener. The integer type picks the action, and
 * target is cast to the class that type expects. Types 0 to 13 each name a fixed target class, and
 * any other value treats target as a LinkAdapter.ViewHolder. Whoever creates the handler must pair
 * type with a matching target, or the cast throws a ClassCastException on click.
 */
package app.certificate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.certificate.CertificatePreviewActivity;
import com.torlania.java.modules.course.FullScreenVideoContentActivity;
import com.torlania.java.modules.course.programs.SearchProgramActivity;
import com.torlania.java.modules.discount.SpecialTriggerDiscountActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.ProMemberActivity;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;

import adapters.ItemHolder;
import app.course.ui.CourseFragment;
import app.course.ui.CourseView;
import language.LanguageItem;
import links.LinkAdapter;
import links.LinkItem;
import links.LinksFragment;
import procourse.ProCourseFragment;
import procourse.ProCourseItem;
import programs.ProgramViewFragment;
import programs.ProgramsFragment;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Held as Object and cast only when a click arrives, so a mismatch shows up at click time
     * rather than at construction.
     */
    public final Object target;
    public final int type;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Most cases forward to the target's own handleClick; the rest start an activity or
        // navigate back directly.
        switch (type) {
            // Plays the certificate-importance video full screen, taking its URL from the
            // ExtraProData singleton at click time.
            case 0: {
                CertificateMessageFragment fragment = (CertificateMessageFragment) target;
                Intent intent = new Intent(fragment.activity, FullScreenVideoActivity.class);
                intent.putExtra("videoUrl", ExtraProData.getInstance().getImpOfCertiVideoUrl());
                fragment.startActivity(intent);
                break;
            }
            case 1:
                ((CourseView) target).handleClick();
                break;
            case 2:
                ((FullScreenVideoContentActivity) target).handleClick();
                break;
            case 3: {
                CourseFragment fragment = (CourseFragment) target;
                fragment.activity.onBackPressed();
                break;
            }
            case 4: {
                // The target is a course item whose parent ItemHolder is owned by the
                // ProCourseFragment. That fragment's listener opens the pro screen, labelled with
                // this source and the language name.
                ProCourseFragment fragment = (ProCourseFragment) ((ItemHolder) ((ProCourseItem) target).parent).owner;
                fragment.listener.openProScreen("ProIllustrationCourse", fragment.language.getName());
                break;
            }
            case 5: {
                ProgramsFragment fragment = (ProgramsFragment) target;
                Context context = fragment.activity;
                LanguageItem languageItem = fragment.languageItem;
                int languageId = languageItem.languageId;
                String language = languageItem.getName();
                // Opens program search for the fragment's current language, passing its id and
                // name.
                Intent intent = new Intent(context, SearchProgramActivity.class);
                intent.putExtra("languageId", languageId);
                intent.putExtra("language", language);
                context.startActivity(intent);
                break;
            }
            case 6: {
                ProgramViewFragment fragment = (ProgramViewFragment) target;
                // Pops the back stack only while the fragment is attached and visible, so a tap
                // during detach does nothing.
                if (fragment.getActivity() != null && fragment.isVisible()) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            }
            case 7:
                ((SpecialTriggerDiscountActivity) target).handleClick();
                break;
            case 8: {
                GetStartedActivity activity = (GetStartedActivity) target;
                // Opens the certificate preview for the language chosen on the get-started screen.
                Intent intent = new Intent(activity, CertificatePreviewActivity.class);
                intent.putExtra("languageId", activity.languageId);
                activity.startActivity(intent);
                break;
            }
            case 9:
                ((FullScreenVideoActivity) target).handleClick();
                break;
            case 10:
                ((MainActivity) target).handleClick();
                break;
            case 11:
                ((LifetimeOfferActivity) target).handleClick();
                break;
            case 12:
                ((ProMemberActivity) target).onBackPressed();
                break;
            case 13:
                ((SingleTimeOfferActivity) target).handleClick();
                break;
            // Opens the clicked link's URL in whatever app handles ACTION_VIEW.
            default: {
                LinkAdapter.ViewHolder holder = (LinkAdapter.ViewHolder) target;
                LinkAdapter adapter = holder.adapter;
                LinkAdapter.OnItemClickListener listener = adapter.listener;
                // With no listener set, or on a row being removed or laid out again (no position),
                // the click is ignored. A set listener must be a LinksFragment.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The position is read again here rather than cached, so it reflects the row's
                    // current place in the list.
                    LinkItem item = adapter.items.get(holder.getAdapterPosition());
                    LinksFragment fragment = (LinksFragment) listener;
                    String url = item.url;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    fragment.startActivity(intent);
                }
                break;
            }
        }
    }
}
