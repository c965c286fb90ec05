package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.diff.IntStack;
import app.differ.NodeDiffer;
import app.dispatch3.MainBinding;
import app.forms.FormItemsBinding;
import app.media.AsynchronousMediaCodecAdapterFactory;
import app.modifier.Element;
import app.modifier.Node;
import app.node.CompatNode;
import app.node.InnerCoordinator;
import app.node.LayoutTreeNode;
import app.node.NodeKinds;
import app.node.TailNode;
import app.report.Report;
import app.report.ReportDetails;
import app.report.ReportExtras;
import app.util.PreferenceStore;
import app.widgets.AlbumItemBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.base.view.RoundedConstraintLayout;
import com.garlavio.post.views.PostEditTextLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.views.TunerDialView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder whose eight untyped slots are reused by different constructors. kind records which
 * constructor filled them, and each kind gives the slots different types. Read a slot only with
 * the type its constructor stored, because toString, activateNodes, computeDiff and build each
 * assume one particular layout of the slots.
 */
public final class BindingHolder {
    public final int kind;
    public Object container;
    public Object image;
    public Object title;
    public Object icon;
    public Object subtitle;
    public Object footer;
    public Object extra;
    public Object action;

    public BindingHolder() {
        // Kind 8 leaves every slot null. Until the slots are set, build reports all six required
        // properties as missing.
        this.kind = 8;
    }

    /**
     * The caller picks kind here. The other constructors use the fixed values 0, 1, 2, 3, 6, 7, 8
     * and 9.
     */
    public BindingHolder(ViewGroup container, ImageView image, TextView title, View icon, View subtitle, View footer, TextView extra, TextView action, int kind) {
        this.kind = kind;
        this.container = container;
        this.image = image;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.extra = extra;
        this.action = action;
    }

    /**
     * Arguments are stored by position, not by parameter name: binding goes to icon, uid to
     * subtitle, back to footer and subtitle to extra. root is not kept.
     */
    public BindingHolder(ConstraintLayout root, EditText container, YYRoundedImageView image, FormItemsBinding binding, FormItemsBinding uid, TextView title, FormItemsBinding back, FormItemsBinding subtitle, AlbumItemBinding bottom) {
        this.kind = 0;
        this.container = container;
        this.image = image;
        this.icon = binding;
        this.subtitle = uid;
        this.title = title;
        this.footer = back;
        this.extra = subtitle;
        this.action = bottom;
    }

    public BindingHolder(ConstraintLayout container, PostEditTextLayout image, RecyclerView icon, LottieAnimationView subtitle, ErrorStateBinding footer, AlbumItemBinding action, TextView title, View extra) {
        this.kind = 1;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.action = action;
        this.title = title;
        this.extra = extra;
    }

    public BindingHolder(ConstraintLayout container, ImageView image, AppCompatImageView icon, AppCompatImageView subtitle, AppCompatImageView footer, TextView title, TabLayout extra, ViewPager2 action) {
        this.kind = 2;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.title = title;
        this.extra = extra;
        this.action = action;
    }

    /**
     * Here too placement is by position: subtitle lands in title, footer in subtitle, extra in
     * footer, action in extra and title in action. root is not kept.
     */
    public BindingHolder(ConstraintLayout root, SwitchCompat container, AppCompatImageView image, TunerDialView icon, TextView subtitle, MainBinding footer, TextView extra, LottieAnimationView action, View title) {
        this.kind = 3;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.title = subtitle;
        this.subtitle = footer;
        this.footer = extra;
        this.extra = action;
        this.action = title;
    }

    public BindingHolder(RoundedConstraintLayout container, YYRoundedImageView image, YYRoundedImageView icon, TextView title, ImageView subtitle, TextView footer, TextView extra, ImageView action) {
        this.kind = 6;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.extra = extra;
        this.action = action;
    }

    /**
     * The node chain runs from footer (head) to subtitle (tail) through child links. Both start as
     * coordinator.tail, so a fresh holder prints as "[]". image and icon share one coordinator.
     */
    public BindingHolder(LayoutTreeNode node) {
        this.kind = 9;
        this.container = node;
        InnerCoordinator coordinator = new InnerCoordinator(node);
        this.image = coordinator;
        this.icon = coordinator;
        this.footer = this.subtitle = coordinator.tail;
    }

    public BindingHolder(String container, String image, ArrayList icon, String subtitle, String footer, String extra, String title, AsynchronousMediaCodecAdapterFactory action) {
        this.kind = 7;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.extra = extra;
        this.title = title;
        this.action = action;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9: {
                StringBuilder builder = new StringBuilder("[");
                // Walks child links from the head and stops before the tail, so the tail is never
                // printed. Example: head A, A.child B, B.child tail gives "[A,B]".
                Node node = (Node) this.footer;
                TailNode last = (TailNode) this.subtitle;
                if (node != last) {
                    for (; node != null && node != last; node = node.child) {
                        builder.append(String.valueOf(node));
                        if (node.child == last) {
                            builder.append("]");
                            break;
                        }
                        builder.append(",");
                    }
                } else {
                    builder.append("]");
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    // Creates a node for the element and links it in as the parent of the given node.
    public static CompatNode appendNode(Element element, Node last) {
        // The node is spliced in between last and last's former parent, keeping parent and child
        // links symmetric. For example, P with child last becomes P, node, last. If last had no
        // parent, node becomes the top of the chain.
        CompatNode node = new CompatNode();
        node.kindSet = NodeKinds.kindSetOf(element);
        node.element = element;
        node.isNew = true;
        node.observedKeys = new HashSet<>();
        Node parent = last.parent;
        if (parent != null) {
            parent.child = node;
            node.parent = parent;
        }
        last.parent = node;
        node.child = last;
        return node;
    }

    public static void updateNode(Element element, Node node) {
        // Only CompatNode instances can be rebound; any other node fails this check.
        if (!(node instanceof CompatNode)) {
            throw new IllegalStateException("Check failed.");
        }
        CompatNode compatNode = (CompatNode) node;
        // An attached node is released before its element and kindSet change and is initialized
        // again afterwards, so it never stays attached under the old element. A detached node just
        // takes the new values.
        if (compatNode.isAttached) {
            compatNode.release();
        }
        compatNode.element = element;
        compatNode.kindSet = NodeKinds.kindSetOf(element);
        if (compatNode.isAttached) {
            compatNode.initialize(false);
        }
    }

    /**
     * Attaches every node from the head along child links. Nodes that are already attached are
     * skipped, so repeated calls do no more work. A node without a coordinator throws, and any
     * nodes earlier in the chain are left attached.
     */
    public void activateNodes() {
        for (Node node = (Node) this.footer; node != null; node = node.child) {
            boolean attached = node.isAttached;
            if (!attached) {
                if (attached) {
                    throw new IllegalStateException("Check failed.");
                }
                if (node.coordinator == null) {
                    throw new IllegalStateException("Check failed.");
                }
                node.isAttached = true;
                node.onAttach();
            }
        }
    }

    /**
     * Here the slots hold report properties: container is sdkVersion, image is gmpAppId, icon is
     * platform as an Integer, subtitle is installationUuid, footer is buildVersion and extra is
     * displayVersion. title and action may stay null. A slot holding any other type fails its cast
     * with ClassCastException.
     */
    public Report build() {
        // Each missing name is appended with a leading space. If the first two are both absent,
        // the message is "Missing required properties: sdkVersion gmpAppId".
        String missing = "";
        if ((String) this.container == null) {
            missing = missing + " sdkVersion";
        }

        if ((String) this.image == null) {
            missing = missing + " gmpAppId";
        }

        if ((Integer) icon == null) {
            missing = PreferenceStore.append(missing, " platform");
        }

        if ((String) subtitle == null) {
            missing = PreferenceStore.append(missing, " installationUuid");
        }

        if ((String) footer == null) {
            missing = PreferenceStore.append(missing, " buildVersion");
        }

        if ((String) extra == null) {
            missing = PreferenceStore.append(missing, " displayVersion");
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        } else {
            return new Report((String) this.container, (String) this.image, (Integer) icon, (String) subtitle, (String) footer, (String) extra, (ReportDetails) title, (ReportExtras) action);
        }
    }

    // Myers diff between the old and new element lists; the differ applies removals, insertions and updates.
    public void computeDiff(NodeLifecycle oldList, int oldStartHint, NodeLifecycle newList, int newEndHint, Node startNode) {
        // The differ is kept in action and reused across calls. Each call only retargets it at the
        // new start node, kinds and lists.
        NodeDiffer diff = (NodeDiffer) action;
        if (diff == null) {
            action = diff = new NodeDiffer(this, startNode, startNode.aggregateChildKindSet, oldList, newList);
        } else {
            diff.node = startNode;
            diff.aggregateKinds = startNode.aggregateChildKindSet;
            diff.before = oldList;
            diff.after = newList;
        }

        // oldStartHint and newEndHint are the old and new list lengths. The arrays hold diagonal k
        // at index center + k. Example: lengths 3 and 4 give maxD 4, arraySize 9 and center 4, so
        // k from -4 to 4 maps to slots 0 to 8.
        int maxD = (oldStartHint + newEndHint + 1) / 2;
        IntStack diagonals = new IntStack(maxD * 3);
        IntStack workQueue = new IntStack(maxD * 4);
        // Ranges are pushed as oldStart, oldEnd, newStart, newEnd and popped in reverse order
        // below. Both sides must keep this order.
        workQueue.pushRange(0, oldStartHint, 0, newEndHint);
        int arraySize = maxD * 2 + 1;
        int[] forward = new int[arraySize];
        int[] backward = new int[arraySize];
        // snake holds startX, startY, endX, endY and a flag. The flag is 1 when the overlap was
        // found by the backward pass.
        int[] snake = new int[5];
        while (workQueue.size != 0) {
            int newEnd = workQueue.pop();
            int newStart = workQueue.pop();
            int oldEnd = workQueue.pop();
            int oldStart = workQueue.pop();
            int oldSize = oldEnd - oldStart;
            int newSize = newEnd - newStart;
            // A range that is empty on either side yields no diagonal. Its items are left to the
            // remove and insert loops at the end.
            if (oldSize >= 1 && newSize >= 1) {
                int max = (oldSize + newSize + 1) / 2;
                int center = arraySize / 2;
                int first = center + 1;
                // Seeding diagonal 1 makes the d = 0 pass start diagonal 0 at oldStart going
                // forward and at oldEnd going backward.
                forward[first] = oldStart;
                backward[first] = oldEnd;
                int d = 0;
                // Search for the middle snake, alternating forward and backward passes.
                search: while (d < max) {
                    int delta = oldSize - newSize;
                    // The overlap is tested in the forward pass only when delta is odd, and in the
                    // backward pass only when delta is even.
                    boolean oddDelta = Math.abs(delta) % 2 == 1;
                    int minK = -d;
                    int k = minK;
                    while (true) {
                        if (k > d) {
                            boolean evenDelta = delta % 2 == 0;
                            int backK = minK;
                            while (true) {
                                if (backK <= d) {
                                    int startX;
                                    int x;
                                    if (backK != minK && (backK == d || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                                        startX = backward[backK - 1 + center];
                                        x = startX - 1;
                                    } else {
                                        startX = backward[backK + 1 + center];
                                        x = startX;
                                    }
                                    int y = newEnd - (oldEnd - x - backK);
                                    int startY = d != 0 && x == startX ? y + 1 : y;
                                    // The backward pass slides up and left while the preceding
                                    // pair matches. In both passes, a non-zero result from
                                    // compareElements counts as a match.
                                    for (; x > oldStart && y > newStart && NodeKinds.compareElements((Element) ((NodeLifecycle) diff.before).content[x - 1],
                                            (Element) ((NodeLifecycle) diff.after).content[y - 1]) != 0; x--, y--) {}
                                    backward[center + backK] = x;
                                    if (evenDelta) {
                                        int forwardK = delta - backK;
                                        if (forwardK >= minK && forwardK <= d && forward[center + forwardK] >= x) {
                                            snake[0] = x;
                                            snake[1] = y;
                                            snake[2] = startX;
                                            snake[3] = startY;
                                            snake[4] = 1;
                                            break;
                                        }
                                    }
                                    backK += 2;
                                    continue;
                                }
                                d++;
                                continue search;
                            }
                            break;
                        }
                        int startX;
                        int x;
                        // Take the neighbouring diagonal that reached further along the old list.
                        // Coming from k - 1 is a step right (old item skipped), coming from k + 1
                        // is a step down (new item taken), and ties go to k + 1.
                        if (k != minK && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                            startX = forward[k - 1 + center];
                            x = startX + 1;
                        } else {
                            startX = forward[k + 1 + center];
                            x = startX;
                        }
                        // y follows from x because k = (x - oldStart) - (y - newStart). startY
                        // backs up one step so the snake starts at the point before this pass's
                        // single edit.
                        int y = x - oldStart + newStart - k;
                        int startY = d != 0 && x == startX ? y - 1 : y;
                        for (; x < oldEnd && y < newEnd
                                && NodeKinds.compareElements((Element) ((NodeLifecycle) diff.before).content[x], (Element) ((NodeLifecycle) diff.after).content[y]) != 0; x++, y++) {}
                        forward[center + k] = x;
                        int backK;
                        if (!oddDelta || (backK = delta - k) < minK + 1 || backK > d - 1 || backward[center + backK] > x) {
                            k += 2;
                            continue;
                        }
                        snake[0] = startX;
                        snake[1] = startY;
                        snake[2] = x;
                        snake[3] = y;
                        snake[4] = 0;
                        break;
                    }
                    // A snake may include one insertion or deletion, and only its diagonal part is
                    // recorded as x, y, length. In a forward snake that step comes first, so the
                    // start shifts one past it. A backward snake already stores its diagonal
                    // start.
                    if (NodeKinds.diagonalSize(snake) > 0) {
                        int endY = snake[3];
                        int startY = snake[1];
                        int ySpan = endY - startY;
                        int endX = snake[2];
                        int startX = snake[0];
                        int xSpan = endX - startX;
                        if (ySpan != xSpan) {
                            if (snake[4] != 0) {
                                diagonals.pushDiagonal(startX, startY, NodeKinds.diagonalSize(snake));
                            } else if (ySpan > xSpan) {
                                startY++;
                                diagonals.pushDiagonal(startX, startY, NodeKinds.diagonalSize(snake));
                            } else {
                                startX++;
                                diagonals.pushDiagonal(startX, startY, NodeKinds.diagonalSize(snake));
                            }
                        } else {
                            diagonals.pushDiagonal(startX, startY, xSpan);
                        }
                    }
                    // The parts before and after the snake are searched independently. The break
                    // ends the work on this range.
                    workQueue.pushRange(oldStart, snake[0], newStart, snake[1]);
                    workQueue.pushRange(snake[2], oldEnd, snake[3], newEnd);
                    break;
                }
            }
        }

        int diagonalCount = diagonals.size;
        // Each diagonal takes three ints (x, y, length), so the count must be a multiple of three.
        if (diagonalCount % 3 != 0) {
            throw new IllegalStateException("Check failed.");
        }
        if (diagonalCount > 3) {
            // The cursors below only move toward the list starts, so popping must yield diagonals
            // from the list ends backwards.
            diagonals.sort(0, diagonalCount - 3);
        }
        diagonals.pushDiagonal(oldStartHint, newEndHint, 0);
        while (diagonals.size != 0) {
            int length = diagonals.pop();
            int y = diagonals.pop();
            int x = diagonals.pop();
            // Work runs from the list ends backwards. Old items beyond the diagonal are removed
            // and new items beyond it are inserted at their index, and only then are the matched
            // pairs walked.
            while (oldStartHint > x) {
                oldStartHint--;
                diff.remove();
            }
            while (newEndHint > y) {
                newEndHint--;
                diff.insert(newEndHint);
            }
            while (true) {
                int remaining = length - 1;
                if (length <= 0) {
                    break;
                }
                oldStartHint--;
                newEndHint--;
                // diff.node steps to the parent for each matched pair, so matched nodes are
                // visited from startNode upward.
                Node parent = ((Node) diff.node).parent;
                diff.node = parent;
                Element oldListNode = (Element) ((NodeLifecycle) diff.before).content[oldStartHint];
                Element newListNode = (Element) ((NodeLifecycle) diff.after).content[newEndHint];
                // A match from compareElements does not require equality. A matched pair that is
                // not equal has its node rebound in place rather than removed and reinserted.
                if (!Intrinsics.areEqual(oldListNode, newListNode)) {
                    Node current = (Node) diff.node;
                    updateNode(newListNode, current);
                    diff.node = current;
                }
                int kinds = diff.aggregateKinds;
                Node current = (Node) diff.node;
                // Each matched node's aggregateChildKindSet becomes its own kindSet ORed with the
                // running value, which starts from startNode's aggregate.
                current.aggregateChildKindSet = diff.aggregateKinds = kinds | current.kindSet;
                length = remaining;
            }
        }
        // Anything before the first diagonal is unmatched. Leftover old items are removed and new
        // ones inserted, both from the highest index down.
        while (oldStartHint > 0) {
            oldStartHint--;
            diff.remove();
        }
        while (newEndHint > 0) {
            newEndHint--;
            diff.insert(newEndHint);
        }
    }
}
