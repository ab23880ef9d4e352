/*
 * Pastes the items of a received clip into a TextView's editable text. The first item that coerces
 * to non-null text replaces the current selection, and each later one is inserted at the selection
 * end after a newline. Input-method payloads come back unchanged; every other payload returns
 * null, which tells the caller that all content was consumed.
 */
package com.dalnotro.cloner;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

/**
 * Holds the default implementation of receiving content.
 */
public final class ContentReceiver {
    public static ContentPayload onReceive(View view, ContentPayload payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Payloads from an input method are handed back untouched for other handling.
        if (payload.impl.getSource() == ContentInfoCompat.SOURCE_INPUT_METHOD) {
            return payload;
        }
        PayloadImpl content = payload.impl;
        ClipData clip = content.getClip();
        int flags = content.getFlags();
        // The view must be a TextView whose text is Editable, or these casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editableText = (Editable) textView.getText();
        Context context = textView.getContext();
        // Items that coerce to null leave this false, so the next non-null item still does the
        // replacement.
        boolean replaced = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            // The plain text flag asks for plain text: items are coerced unstyled, and any leftover
            // spans are dropped.
            CharSequence coerceToStyledText = (flags & ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT) != 0 ? itemAt.coerceToText(context) : itemAt.coerceToStyledText(context);
            if ((flags & ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT) != 0 && (coerceToStyledText instanceof Spanned)) {
                coerceToStyledText = coerceToStyledText.toString();
            }
            if (coerceToStyledText != null) {
                if (replaced) {
                    editableText.insert(Selection.getSelectionEnd(editableText), "\n");
                    editableText.insert(Selection.getSelectionEnd(editableText), coerceToStyledText);
                } else {
                    // The bounds are ordered and clamped at 0, because start can exceed end for a
                    // backward selection and both are -1 with no selection; start 7 and end 3 give
                    // the range 3 to 7, while -1 and -1 give 0 to 0.
                    int max = Math.max(0, Math.min(Selection.getSelectionStart(editableText), Selection.getSelectionEnd(editableText)));
                    int max2 = Math.max(0, Math.max(Selection.getSelectionStart(editableText), Selection.getSelectionEnd(editableText)));
                    // Collapsing the selection to its end before replacing leaves a single cursor,
                    // which the later inserts read through getSelectionEnd.
                    Selection.setSelection(editableText, max2);
                    editableText.replace(max, max2, coerceToStyledText);
                    replaced = true;
                }
            }
        }
        return null;
    }
}
