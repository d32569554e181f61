/*
 * Merges a freshly loaded story list into the one on screen in two steps. mergeOldAndNewData keeps
 * the old object of the story being read at its new index and returns the fresh copy in FirstStep.
 * attachNewStoryToData later puts that copy in its place.
 */
package com.ixteza.app.content;

import android.content.Context;

import com.ixteza.app.model.Story;

import java.util.List;

public final class ModelMerger {
    private ModelMerger() {
    }

    /**
     * Requires currentOldStoryPos to be valid in oldData. Example: old [A,B,C], position 1. New
     * [X,B',Y], where B' has B's id, gives dataForShow [X,B,Y], positionInNewData 1,
     * currentNewStory B'. newData is changed in place.
     */
    public static FirstStep mergeOldAndNewData(List<Story> oldData, List<Story> newData, int currentOldStoryPos, Context context) {
        Story currentOldStory = oldData.get(currentOldStoryPos);
        Story currentNewStory = getStory(newData, currentOldStory.getId());
        // This is -1 when the story being read is absent from the new list; newData then comes
        // back with only its flags changed.
        int positionToReturn = newData.indexOf(currentNewStory);

        // Flags are set before the swap, so the old story that is kept retains its current flag
        // handler.
        ContentLoader.attachUpdateViewStatus(newData, context);

        if (currentNewStory != null) {
            newData.remove(currentNewStory);
            newData.add(positionToReturn, currentOldStory);
        }
        return new FirstStep(positionToReturn, currentNewStory, newData);
    }

    public static List<Story> attachNewStoryToData(List<Story> data, Story newStory) {
        // Finds the slot with List.indexOf, so this depends on Story.equals matching the old
        // object to newStory; with no match the list is returned unchanged.
        int index = data.indexOf(newStory);
        if (index != -1) {
            data.remove(index);
            data.add(index, newStory);
        }
        return data;
    }

    /**
     * Linear search by id; the first match wins.
     */
    private static Story getStory(List<Story> storyList, long id) {
        for (Story story : storyList) {
            if (story.getId() == id) {
                return story;
            }
        }
        return null;
    }

    public static final class FirstStep {
        public final int positionInNewData;
        public final Story currentNewStory;
        public final List<Story> dataForShow;

        private FirstStep(int positionInNewData, Story currentNewStory, List<Story> dataForShow) {
            this.positionInNewData = positionInNewData;
            this.currentNewStory = currentNewStory;
            this.dataForShow = dataForShow;
        }
    }
}
