/*
 * Holds one answer, an id and its text, and carries it through an Android Parcel so it can travel
 * inside QuestionDetails or an intent; the fields are written and read back in the same order.
 */
package pl.lanvovio.dietandtraining.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerDetails implements Parcelable {

    private int id;
    private String text;

    public AnswerDetails() {
    }

    /**
     * The order here must match the Parcel constructor below: id first, then text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
    }

    protected AnswerDetails(Parcel in) {
        id = in.readInt();
        text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnswerDetails> CREATOR = new Creator<AnswerDetails>() {
        @Override
        public AnswerDetails createFromParcel(Parcel source) {
            return new AnswerDetails(source);
        }

        @Override
        public AnswerDetails[] newArray(int size) {
            return new AnswerDetails[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
