package com.torlania.java.models.signup;

/**
 * One avatar of the avatar sheet: its position as text, and whether it is the chosen one.
 */
public class AvatarData {
    private String avatar;
    private boolean selected;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
