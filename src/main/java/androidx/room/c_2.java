package androidx.room;

import com.torlania.java.modules.settings.profile.ProfileActivity;

/**
 * A posted task, chosen by type.
 */
public final class c_2 implements Runnable {

    public final Object target;
    public final int type;

    public c_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 5:
                // Once the profile's lists are filled, the profile starts at its top.
                ((ProfileActivity) target).binding.scrollView.scrollTo(0, 0);
                break;
        }
    }
}
