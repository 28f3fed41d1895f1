/*
 * Holds one question with its text, an image link and a list of AnswerDetails, and packs the whole
 * tree into an Android Parcel, nesting each answer through that class's own CREATOR.
 */
package pl.lanvovio.dietandtraining.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionDetails implements Parcelable {

    private int id;
    private String text;
    private String imageUrl;
    private List<AnswerDetails> answers;

    public QuestionDetails() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeString(imageUrl);
        // A null list is written as a length of -1 and read back as null; each answer is flattened
        // by AnswerDetails.writeToParcel.
        dest.writeTypedList(answers);
    }

    protected QuestionDetails(Parcel in) {
        id = in.readInt();
        text = in.readString();
        imageUrl = in.readString();
        // Must read in write order; AnswerDetails.CREATOR rebuilds each element into a new
        // ArrayList.
        answers = in.createTypedArrayList(AnswerDetails.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionDetails> CREATOR = new Creator<QuestionDetails>() {
        @Override
        public QuestionDetails createFromParcel(Parcel source) {
            return new QuestionDetails(source);
        }

        @Override
        public QuestionDetails[] newArray(int size) {
            return new QuestionDetails[size];
        }
    };

    public List<AnswerDetails> getAnswers() {
        return answers;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }
}
