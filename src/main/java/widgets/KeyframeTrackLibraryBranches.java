package widgets;

// Left out of the build (see README): the keyframe-list role of widgets/KeyframeTrack, a copy of
// Lottie's keyframe wrapper that R8 had merged into that class, kept here as it was decompiled. The
// real Lottie library does this work itself; nothing in the app builds a KeyframeTrack from a list.
// The class keeps the rounded-corner mask of the app's rounded layouts.

import java.util.List;
import animation.Keyframe;
import collections.ListUtils;
import timeline.KeyframeSource;

final class KeyframeTrackLibraryBranches implements KeyframeSource {
  public final Object keyframes;
  public Object currentKeyframe;
  public Object previousKeyframe;
  public float radius;

  /**
   * Requires a non-empty list. Returns the last keyframe once progress reaches its start.
   * Otherwise it scans backwards from the second-to-last down to index 1, skipping the current
   * keyframe, and falls back to the first. With ranges [0,0.3), [0.3,0.7) and [0.7,1], progress
   * 0.5 returns index 1.
   */
  public Keyframe findKeyframe(float progress) {
    List list = (List) this.keyframes;
    Keyframe last = (Keyframe) ListUtils.elementFromEnd(1, list);
    if (progress >= last.startProgress()) {
      return last;
    } else {
      int index = list.size() - 2;
      while (true) {
        if (index < 1) {
          return (Keyframe) list.get(0);
        }

        Keyframe candidate = (Keyframe) list.get(index);
        if ((Keyframe) this.currentKeyframe != candidate && progress >= candidate.startProgress() && progress < candidate.endProgress()) {
          return candidate;
        }

        --index;
      }
    }
  }

  @Override
  public float getEndProgress() {
    return ((Keyframe) ListUtils.elementFromEnd(1, (List) this.keyframes)).endProgress();
  }

  /**
   * Returns true when nothing changed, meaning the same keyframe and the same progress as last
   * time. radius holds the last progress here and starts at −1, so the first call with any other
   * value reports a change.
   */
  @Override
  public boolean updateProgress(float progress) {
    boolean unchanged = true;
    if ((this.previousKeyframe != this.currentKeyframe || progress != this.radius)) {
      this.previousKeyframe = this.currentKeyframe;
      this.radius = progress;
      unchanged = false;
    }

    return unchanged;
  }

  @Override
  public float getStartProgress() {
    return ((Keyframe) ((List) this.keyframes).get(0)).startProgress();
  }

  @Override
  public Keyframe getCurrentKeyframe() {
    return (Keyframe) this.currentKeyframe;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  /**
   * Returns true when the value needs recomputing: after moving to another keyframe, or inside the
   * current one unless it holds.
   */
  @Override
  public boolean advance(float progress) {
    Keyframe current = (Keyframe) this.currentKeyframe;
    boolean inRange = false;
    if (progress >= current.startProgress() && progress < current.endProgress()) {
      inRange = true;
    }

    if (inRange) {
      return ((Keyframe) this.currentKeyframe).isHold() ^ true;
    } else {
      this.currentKeyframe = this.findKeyframe(progress);
      return true;
    }
  }

  public KeyframeTrackLibraryBranches(List<Keyframe> keyframes) {
    previousKeyframe = null;
    radius = -1.0F;
    this.keyframes = keyframes;
    // currentKeyframe is still null here, so the search skips no candidate.
    this.currentKeyframe = this.findKeyframe(0.0F);
  }

}
