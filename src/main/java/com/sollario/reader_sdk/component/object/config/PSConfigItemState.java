/*
 * Describes how one item looks and behaves in a single state: text, font, colours, sizes,
 * priority, visibility flags and the action it triggers. PSConfigItem keeps one of these for each
 * ITEM_STATE value. isEnabled combines the enabled flag with the device type. equals, hashCode,
 * the copy constructor and clone each handle all nineteen fields.
 */
package com.sollario.reader_sdk.component.object.config;

import android.content.Context;

import com.sollario.reader_sdk.component.styling.IStylingManager;
import com.sollario.utilities.DeviceUtils;

import java.util.Objects;

/**
 * The look of one item in one state. When adding a field, also add it to the copy constructor,
 * equals, hashCode and clone, which each list every field by hand.
 */
public class PSConfigItemState {

    public boolean enabled;
    public String url, label, font, mTextAlignment;
    /**
     * Only backgroundColor starts at IStylingManager.INVALID_COLOR; tintColor and textColor take
     * the int default 0 instead.
     */
    public int backgroundColor = IStylingManager.INVALID_COLOR, tintColor, textColor; //hex to int - ARGB -- INVALID_COLOR = Ignored value -- (OR NONE)
    public int heightPercentage = -1;
    public int fontSize = -1;
    public int minWidth = -1;
    public int fontStyle = 0;
    public int priority = -1;
    /**
     * clickable is the only flag here that starts true; overflow, hidden and tabletOnly start
     * false.
     */
    public boolean overflow, hidden, clickable = true, tabletOnly; //if true, this menu item will only show on a tablet device
    public int size = -1;

    /**
     * The copy constructor shares this reference, while clone makes a separate copy through
     * PSConfigAction.clone.
     */
    public PSConfigAction action;

    /**
     * The states an item can be in; PSConfigItem starts at DEFAULT and resets to it when copied.
     */
    public enum ITEM_STATE {
        DEFAULT, ACTIVE, INACTIVE, REMOVED;
    }

    public PSConfigItemState() {

    }

    /**
     * A shallow copy: the strings and the action are shared with other, unlike clone, which copies
     * the action.
     */
    public PSConfigItemState(PSConfigItemState other){
        this.enabled = other.enabled;
        this.url = other.url;
        this.tintColor = other.tintColor;
        this.textColor = other.textColor;
        this.backgroundColor = other.backgroundColor;
        this.heightPercentage = other.heightPercentage;
        this.label = other.label;
        this.font = other.font;
        this.fontSize = other.fontSize;
        this.fontStyle = other.fontStyle;
        this.priority = other.priority;
        this.overflow = other.overflow;
        this.hidden = other.hidden;
        this.clickable = other.clickable;
        this.tabletOnly = other.tabletOnly;
        this.action = other.action;
        this.size = other.size;
        this.minWidth = other.minWidth;
        this.mTextAlignment = other.mTextAlignment;
    }

    /**
     * A tablet-only state is disabled on phones whatever its flag says. With tabletOnly and
     * enabled both true, the result is false on a phone and true on other devices. With tabletOnly
     * false, the result is simply enabled.
     */
    public boolean isEnabled(Context context) {
        if (tabletOnly && DeviceUtils.isPhone(context)) {
            return false;
        } else {
            return enabled;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // If the comparison throws, the exception is printed and the result falls back to Object
        // identity.
        try {
            if (obj == null) {
                return false;
            }

            if (getClass() != obj.getClass()) {
                return false;
            }

            final PSConfigItemState other = (PSConfigItemState) obj;

            // Objects.equals boxes each int and boolean, so they compare by value. This list must
            // match the one in hashCode so that equal states hash alike.
            return (Objects.equals(other.action, this.action) &&
                    Objects.equals(other.backgroundColor, this.backgroundColor) &&
                    Objects.equals(other.enabled, this.enabled) &&
                    Objects.equals(other.font, this.font) &&
                    Objects.equals(other.fontSize, this.fontSize) &&
                    Objects.equals(other.fontStyle, this.fontStyle) &&
                    Objects.equals(other.heightPercentage, this.heightPercentage) &&
                    Objects.equals(other.label, this.label) &&
                    Objects.equals(other.overflow, this.overflow) &&
                    Objects.equals(other.hidden, this.hidden) &&
                    Objects.equals(other.clickable, this.clickable) &&
                    Objects.equals(other.tabletOnly, this.tabletOnly) &&
                    Objects.equals(other.priority, this.priority) &&
                    Objects.equals(other.size, this.size) &&
                    Objects.equals(other.minWidth, this.minWidth) &&
                    Objects.equals(other.textColor, this.textColor) &&
                    Objects.equals(other.tintColor, this.tintColor) &&
                    Objects.equals(other.url, this.url) &&
                    Objects.equals(other.mTextAlignment, this.mTextAlignment));
        } catch (Exception e) {
            e.printStackTrace();
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects always get equal hash
        // codes.
        return Objects.hash(action, backgroundColor, enabled, font, fontSize, fontStyle, heightPercentage, label,
                overflow, hidden, clickable, tabletOnly, priority, size, minWidth, textColor, tintColor, url,
                mTextAlignment);
    }

    /**
     * Builds a new object field by field instead of calling super.clone, so the class does not
     * need Cloneable. On any exception it prints the trace and returns null, which callers have to
     * handle.
     */
    @Override
    public PSConfigItemState clone() {
        try {
            PSConfigItemState other = new PSConfigItemState();
            other.action = this.action != null ? this.action.clone() : null;
            other.backgroundColor = this.backgroundColor;
            other.enabled = this.enabled;
            other.font = this.font;
            other.fontSize = this.fontSize;
            other.fontStyle = this.fontStyle;
            other.heightPercentage = this.heightPercentage;
            other.label = this.label;
            other.overflow = this.overflow;
            other.hidden = this.hidden;
            other.clickable = this.clickable;
            other.tabletOnly = this.tabletOnly;
            other.priority = this.priority;
            other.size = this.size;
            other.minWidth = this.minWidth;
            other.textColor = this.textColor;
            other.tintColor = this.tintColor;
            other.url = this.url;
            other.mTextAlignment = this.mTextAlignment;
            return other;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
