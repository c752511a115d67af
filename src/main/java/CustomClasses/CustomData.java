/*
 * A serializable record that holds either a multiple-choice question's options and answer or an
 * achievement's title, requirement and description, depending on which constructor is used.
 */
package CustomClasses;

import java.io.Serializable;

public class CustomData implements Serializable
{
    //Multiple Choice Question
    public String mMcqAnswer;
    public String mMcqOptionA, mMcqOptionB, mMcqOptionC, mMcqOptionD;

    //Achievement
    public String mAchievementTitle;
    public int mAchievementRequirement;
    public String mAchievementDescription;

    public CustomData(String pMcqOptionA, String pMcqOptionB, String pMcqOptionC, String pMcqOptionD, String pMcqAnswer) {
        mMcqOptionA = pMcqOptionA;
        mMcqOptionB = pMcqOptionB;
        mMcqOptionC = pMcqOptionC;
        mMcqOptionD = pMcqOptionD;
        mMcqAnswer = pMcqAnswer;
    }

    /**
     * Only the answer is set; the four option fields stay null.
     */
    public CustomData( String pMcqAnswer) {
        mMcqAnswer = pMcqAnswer;
    }

    /**
     * The question fields stay null here; only the achievement fields are set.
     */
    public CustomData(String pAchievementTitle, int pAchievementRequirement, String pAchievementDescription){
        mAchievementTitle = pAchievementTitle;
        mAchievementRequirement = pAchievementRequirement;
        mAchievementDescription = pAchievementDescription;
    }
}
