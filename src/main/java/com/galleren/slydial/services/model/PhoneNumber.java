/*
 * Holds a phone number with its label and selection flag, and posts itself on the default EventBus
 * when clicked.
 */
package com.galleren.slydial.services.model;

import android.view.View;

import com.galleren.slydial.services.event.NumberSelected;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class PhoneNumber implements Serializable {
    private String number;
    private String label;
    private String picker;
    private boolean selected;

    public PhoneNumber(String number, String label) {
        this.number = number;
        // A null label becomes an empty string, so getPicker can call length() without a null
        // check.
        if (null != label) this.label = label;
        else this.label = "";
    }

    public PhoneNumber(String number, String label, boolean selected) {
        this.number = number;
        if (null != label) this.label = label;
        else this.label = "";
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "PhoneNumber{" +
                "number='" + number + '\'' +
                ", selected=" + selected +
                '}';
    }

    public String getNumber() {
        return number;
    }

    public String getLabel() {
        return label;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Posts a NumberSelected event carrying this very instance to the bus's subscribers.
     */
    public void onClick(View v) {
        EventBus.getDefault().post(new NumberSelected(this));
    }

    public String getPicker() {

        // A label joins the number with a space, e.g. label Work and number 123 give Work 123; an
        // empty label yields the number alone.
        if (label.length() > 0) {
            return label + " " + number;
        }

        return number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhoneNumber that = (PhoneNumber) o;

        // Equality uses the number only, so entries with the same number but other labels or
        // selection count as equal, and hashCode agrees.
        return number.equals(that.number);
    }

    @Override
    public int hashCode() {
        return number.hashCode();
    }
}
