/*
 * Gathers unrelated routines: enqueueing work, packing two floats into a long, radix checks,
 * turning a string into a request body, guarded image decoding, searches over a UI node tree for
 * coordinates, a matching node or ordered semantics holders, finding an entry point from any
 * context, a lazily created view tag, and parsing a vertex-indexed mesh container. Only enqueue
 * and decode are instance methods and both depend on the subclass: enqueue casts this to
 * WorkManagerImpl and decode calls the abstract createDecoder. The tree searches recurse
 * depth-first through children.
 */
package app.core;

// Left out of the build (see README): the members of app/core/AppUtils that were libraries' own
// code, which R8 had merged into that class, kept here as they were decompiled. The real libraries
// do this work themselves: a metadata decoder's buffer check, WorkManager's enqueue, Compose's
// float packing, layout-node search and semantics order, Kotlin's radix check, OkHttp's string
// request body, Hilt's entry-point lookup, a view-tag holder and ExoPlayer's projection-mesh parser.
// Nothing in the app calls them.

import bitstream.BitReader;
import listutil.ListCopies;
import app.settings.Logger2;
import work.WorkRequest;
import entrypoints.EntryPointLookup;
import workimpl.EnqueueRunnable;
import workimpl.WorkManagerImpl;
import workutils.StartWorkRunnable;
import layoutnodes.InnerCoordinates;
import layoutnodes.NodeCoordinates;
import layoutnodes.SemanticsHolder;
import layoutnodes.UiNode;
import mediautil.InflaterUtil;
import mediautil.Preconditions;
import mediaparse.MediaTypeParser;
import mediatypes.MediaType;
import bufferio.Buffer2;
import requestbody.BufferRequestBody;
import semantics.SemanticsLookup;
import viewtags.ViewTag;
import ranges.IntInterval;
import modifiers.ModifierNode;
import vectors.ChildList;
import nodeorder.NodeLocation;
import geometry.FloatBitsHelper;
import parsing.ByteStream;
import meshes.WaveformChannel;
import meshes.WaveformData;
import decoding.ImageDecoder;
import decoding.ImageSource;

abstract class AppUtilsLibraryBranches {
    public abstract ImageDecoder createDecoder(ImageSource imageSource, ByteBuffer imageBuffer);

    /**
     * Wraps the single request in a list and builds an EnqueueRunnable for it; the work starts on
     * the task thread only when that runnable reports it as not already enqueued, and otherwise
     * the already-enqueued ids are logged as an error.
     */
    public void enqueue(WorkRequest workRequest) {
        List requests = Collections.singletonList(workRequest);
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) this;
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        EnqueueRunnable runnable = new EnqueueRunnable(workManagerImpl, requests);
        if (!runnable.alreadyEnqueued) {
            StartWorkRunnable startWorkRunnable = new StartWorkRunnable(runnable);
            workManagerImpl.taskExecutor.executeOnTaskThread(startWorkRunnable);
        } else {
            Logger2.get().error(EnqueueRunnable.TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", runnable.ids)), new Throwable[0]);
        }
    }

    /**
     * The first float's bits fill the high 32 bits and the second's the low 32; the mask stops a
     * negative int from sign-extending into the high half, so 1.0f and -0.0f (0x3F800000 and
     * 0x80000000) pack to 0x3F80000080000000.
     */
    public static final long packFloatPair(float v1, float v2) {
        long bitsFirst = Float.floatToIntBits(v1);
        long r = Float.floatToIntBits(v2) & 4294967295L | bitsFirst << 32;
        int i = FloatBitsHelper.defaultValue;
        return r;
    }

    /**
     * Accepts 2 through 36 inclusive: 16 passes, while 1 or 37 throws an IllegalArgumentException
     * naming the range.
     */
    public static void checkRadix(int i) {
        if (!new IntInterval(2, 36, 1).contains(i)) {
            throw new IllegalArgumentException("radix " + i + " was not in valid range " + new IntInterval(2, 36, 1));
        }
    }

    /**
     * Encodes with the media type's charset when it names one and with UTF-8 otherwise; a type
     * without a charset is rewritten to state utf-8 so it matches the bytes, and a null type stays
     * null. The size is the encoded byte count, so "é" gives 2.
     */
    public static BufferRequestBody toRequestBody(String str, MediaType mediaType) {
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            Charset mediaCharset = mediaType.charset(null);
            if (mediaCharset == null) {
                mediaType = MediaTypeParser.parse(mediaType + "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        Buffer2 buffer = new Buffer2();
        buffer.writeString(str, 0, str.length(), charset);
        long size = buffer.size;
        return new BufferRequestBody(buffer, mediaType, size);
    }

    /**
     * The buffer must be at position 0 and expose a backing array at offset 0, or the precondition
     * check fails; then null is returned when source.isInsufficient(Integer.MIN_VALUE) is true,
     * and otherwise the subclass's createDecoder builds the result.
     */
    public ImageDecoder decode(ImageSource source) {
        ByteBuffer buf = source.buffer;
        boolean isBuf = false;
        if (buf.position() == 0 && buf.hasArray() && buf.arrayOffset() == 0) {
            isBuf = true;
        }
        Preconditions.checkArgument(isBuf);

        ImageDecoder result = null;
        if (!source.isInsufficient(Integer.MIN_VALUE)) {
            result = createDecoder(source, buf);
        }
        return result;
    }

    /**
     * Tries a semantics holder first and then an outer one; the holder's node coordinates are used
     * only when that node and its coordinates are both non-null, and every other case falls back
     * to the node's inner coordinates.
     */
    public static final NodeCoordinates findCoordinates(UiNode node) {
        SemanticsHolder holder = SemanticsLookup.findSemantics(node);
        if (holder == null) {
            holder = SemanticsLookup.findOuterSemantics(node);
        }
        NodeCoordinates coordinates;
        if (holder != null) {
            ModifierNode modifierNode = ((ModifierNode) holder).node;
            if (modifierNode != null) {
                coordinates = modifierNode.coordinates;
                if (coordinates != null) {
                    return coordinates;
                }
            }
        }
        // fall back to the node's inner coordinates
        coordinates = (InnerCoordinates) node.nodes.innerCoordinates;
        return coordinates;
    }

    /**
     * Pre-order depth-first: the node itself is tested before its children, each child's whole
     * subtree is searched before the next child, and the first match ends the search; null means
     * nothing in the tree matched.
     */
    public static final UiNode findNode(UiNode node, Function1 predicate) {
        if ((Boolean) predicate.invoke(node)) {
            return node;
        }
        ChildList children = (ChildList) node.getChildren();
        int size = children.vector.size;
        for (int i = 0; i < size; i++) {
            UiNode found = findNode((UiNode) children.get(i), predicate);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Appends to list the topmost semantics holders below node, in sorted order; a detached node
     * adds nothing, and only attached children are sorted and visited.
     */
    public static final void collectSemantics(UiNode node, List list) {
        if (!node.isAttached()) {
            return;
        }
        ArrayList locations = new ArrayList<>();
        ChildList children = (ChildList) node.getChildren();
        int size = children.vector.size;
        int i = 0;
        for (int i1 = 0; i1 < size; i1++) {
            UiNode child = (UiNode) children.get(i1);
            if (child.isAttached()) {
                locations.add(new NodeLocation(node, child));
            }
        }
        ArrayList sorted;
        try {
            // NodeLocation.comparisonMode is static, so it stays set for later sorts; if sorting
            // in mode 1 throws an IllegalArgumentException, as Collections.sort does when
            // comparisons break its contract, a fresh copy is sorted in mode 2.
            NodeLocation.comparisonMode = 1;
            sorted = ListCopies.toArrayList(locations);
            if (sorted.size() > 1) {
                Collections.sort(sorted);
            }
        } catch (IllegalArgumentException e1) {
            // retry with the other comparison mode
            NodeLocation.comparisonMode = 2;
            sorted = ListCopies.toArrayList(locations);
            if (sorted.size() > 1) {
                Collections.sort(sorted);
            }
        }
        ArrayList sortedNodes = new ArrayList<>(sorted.size());
        int sortedSize = sorted.size();
        for (int i1 = 0; i1 < sortedSize; i1++) {
            sortedNodes.add(((NodeLocation) sorted.get(i1)).node);
        }
        int nodeCount = sortedNodes.size();
        // A child with its own outer semantics holder is added and its subtree is not entered; a
        // child without one is searched recursively, so its holders appear at its place in the
        // order.
        for (; i < nodeCount; i++) {
            UiNode child = (UiNode) sortedNodes.get(i);
            SemanticsHolder holder = SemanticsLookup.findOuterSemantics(child);
            if (holder != null) {
                list.add(holder);
            } else {
                collectSemantics(child, list);
            }
        }
    }

    /**
     * The application context is used when it is an Application; otherwise base contexts are
     * unwrapped through ContextWrapper until one is, and reaching a context that is not a wrapper
     * throws IllegalStateException.
     */
    public static final Object getEntryPoint(Context context, Class entryPoint) {
        Context applicationContext = context.getApplicationContext();
        Application application;
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            Context current = applicationContext;
            do {
                if (!(current instanceof ContextWrapper)) {
                    throw new IllegalStateException("Could not find an Application in the given context: "
                            + applicationContext);
                }
                current = ((ContextWrapper) current).getBaseContext();
            } while (!(current instanceof Application));
            application = (Application) current;
        }
        return EntryPointLookup.get(entryPoint, application);
    }

    /**
     * Creates the tag on first use and stores it on the view under a fixed key, so later calls on
     * the same view return that same instance.
     */
    public static final ViewTag getViewTag(View view) {
        ViewTag tag = (ViewTag) view.getTag(2131297018);
        if (tag == null) {
            tag = new ViewTag();
            view.setTag(2131297018, tag);
        }
        return tag;
    }

    public static ArrayList parseWaveformData(ByteStream input) {
        ByteStream stream = input;
        // The first byte must be zero, and the seven bytes after it are skipped before the
        // four-byte encoding marker is read.
        if (input.readUnsignedByte() != 0) {
            return null;
        }
        input.skipBytes(7);
        int encoding = input.readInt();
        // One marker means the rest is raw deflate data, inflated into a new stream by a nowrap
        // Inflater that is ended on every path; another means the data is stored as is; any other
        // value gives null.
        if (encoding == 1684433976) {
            // compressed payload, inflate it first
            stream = new ByteStream();
            Inflater inflater = new Inflater(true);
            boolean inflated;
            try {
                inflated = InflaterUtil.inflate(input, stream, inflater);
            } catch (Throwable e1) {
                inflater.end();
                throw e1;
            }
            if (!inflated) {
                inflater.end();
                return null;
            }
            inflater.end();
        } else if (encoding != 1918990112) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        int position = stream.position;
        int limit = stream.limit;
        // Each chunk starts with its size counted from the chunk's own start, so end is that start
        // plus the size; a size that is zero or negative or runs past limit makes the whole result
        // null.
        while (position < limit) {
            int end = stream.readInt() + position;
            if (end > position && end <= limit) {
                if (stream.readInt() != 1835365224) {
                    stream.setPosition(end);
                    position = end;
                    continue;
                }
                int vertexCount = stream.readInt();
                WaveformData data;
                parse: {
                    // Limits are 10000 vertices, 32000 coordinates and 128000 indices per channel;
                    // crossing one, or any bad index, makes data null and so the whole list null.
                    if (vertexCount <= 10000) {
                        float[] vertices = new float[vertexCount];
                        for (int i1 = 0; i1 < vertexCount; i1++) {
                            vertices[i1] = Float.intBitsToFloat(stream.readInt());
                        }
                        int coordinateCount = stream.readInt();
                        if (coordinateCount <= 32000) {
                            double log2 = Math.log(2.0);
                            // Index width is ceil(log2(2 * vertexCount)), leaving room for a
                            // signed delta: 100 vertices give log2 of 200, about 7.64, so 8 bits.
                            int indexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / log2);
                            byte[] bytes;
                            BitReader reader = new BitReader(bytes = stream.data, bytes.length);
                            reader.setPosition(stream.position * 8);
                            float[] coordinates = new float[coordinateCount * 5];
                            int[] previous = new int[5];
                            int coordinateIndex = 0;
                            int valueIndex = 0;
                            coords: while (true) {
                                if (coordinateIndex < coordinateCount) {
                                    int component = 0;
                                    // Each coordinate has five components, each a vertex index
                                    // stored as a zigzag delta from the same component of the
                                    // previous coordinate: encoded 4 means +2 and encoded 5 means
                                    // -3.
                                    while (component < 5) {
                                        int last = previous[component];
                                        int encoded = reader.readBits(indexBits);
                                        // zigzag-encoded delta to the previous index
                                        int index = (encoded >> 1 ^ -(encoded & 1)) + last;
                                        if (index >= vertexCount || index < 0) {
                                            break coords;
                                        }
                                        coordinates[valueIndex] = vertices[index];
                                        previous[component] = index;
                                        component++;
                                        valueIndex++;
                                    }
                                    coordinateIndex++;
                                    continue;
                                }
                                // align to the next byte
                                reader.setPosition(reader.getPosition() + 7 & ~7);
                                int channelCount = reader.readBits(32);
                                WaveformChannel[] channels = new WaveformChannel[channelCount];
                                int channelIndex = 0;
                                channelLoop: while (true) {
                                    if (channelIndex < channelCount) {
                                        int first = reader.readBits(8);
                                        int second = reader.readBits(8);
                                        int count = reader.readBits(32);
                                        if (count > 128000) {
                                            break;
                                        }
                                        // Channel indices point into the coordinates, so their
                                        // width is derived from coordinateCount the same way, and
                                        // each channel's deltas start again from 0.
                                        int coordinateBits = (int) Math.ceil(Math.log(coordinateCount * 2.0) / log2);
                                        float[] positions = new float[count * 3];
                                        float[] uvs = new float[count * 2];
                                        int index = 0;
                                        for (int i7 = 0; i7 < count; i7++) {
                                            int encoded = reader.readBits(coordinateBits);
                                            index = (encoded >> 1 ^ -(encoded & 1)) + index;
                                            if (index < 0 || index >= coordinateCount) {
                                                break channelLoop;
                                            }
                                            // A coordinate's first three components go to
                                            // positions and its last two to uvs, so count indices
                                            // fill 3 * count and 2 * count floats.
                                            int positionOffset = i7 * 3;
                                            int coordinateOffset = index * 5;
                                            positions[positionOffset] = coordinates[coordinateOffset];
                                            positions[positionOffset + 1] = coordinates[coordinateOffset + 1];
                                            positions[positionOffset + 2] = coordinates[coordinateOffset + 2];
                                            int uvOffset = i7 * 2;
                                            uvs[uvOffset] = coordinates[coordinateOffset + 3];
                                            uvs[uvOffset + 1] = coordinates[coordinateOffset + 4];
                                        }
                                        channels[channelIndex] = new WaveformChannel(first, second, positions, uvs);
                                        channelIndex++;
                                        continue;
                                    }
                                    data = new WaveformData(channels);
                                    break parse;
                                }
                                break;
                            }
                            data = null;
                        } else {
                            data = null;
                        }
                    } else {
                        data = null;
                    }
                }
                if (data != null) {
                    list.add(data);
                    // The mesh was read through reader rather than stream, so the stream is moved
                    // to end explicitly before the next chunk.
                    stream.setPosition(end);
                    position = end;
                    continue;
                }
            }
            list = null;
            break;
        }
        return list;
    }
}
