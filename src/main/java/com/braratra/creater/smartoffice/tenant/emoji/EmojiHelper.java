/*
 * Builds a fixed table of emoji images paired with the characters they stand for, and uses it to
 * show text in Android views with those characters drawn as inline images and web addresses turned
 * into spans. Two parallel static arrays, one of drawable resource ids and one of hexadecimal code
 * point strings, are joined by index once, at class load, into a shared list of EmojiItem objects.
 * The display methods scan the text with a regular expression, look up each hit in that shared
 * list by exact string equality, and attach an 18 dp ImageSpan over the matched range before
 * giving the spannable text to the view. setTextWithEmoji and setTextWithEmojiSpan both lead into
 * applyEmojiAndLinks, which also adds LinkSpan objects over URL matches. The bitmap helpers
 * compute a subsampling factor and decode a resource in two passes.
 */
package com.braratra.creater.smartoffice.tenant.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static state and static helpers; the emoji list is filled by the static initializer,
 * so it exists before any display method reads it.
 */
public class EmojiHelper {

    /**
     * Element i must correspond to element i of emojiCodes, because buildEmojiList pairs the two
     * arrays purely by index and loops over this array's length. Adding, removing or reordering an
     * entry here needs the same change at the same index in emojiCodes, or images get attached to
     * the wrong characters.
     */
    public static final int[] emojiImageResIds = new int[]{R.drawable.emoji_1f604,
            R.drawable.emoji_1f603, R.drawable.emoji_1f600, R.drawable.emoji_1f60a,
            R.drawable.emoji_263a, R.drawable.emoji_1f609, R.drawable.emoji_1f60d,
            R.drawable.emoji_1f618, R.drawable.emoji_1f61a, R.drawable.emoji_1f617,
            R.drawable.emoji_1f619, R.drawable.emoji_1f61c, R.drawable.emoji_1f61d,
            R.drawable.emoji_1f61b, R.drawable.emoji_1f633, R.drawable.emoji_1f601,
            R.drawable.emoji_1f614, R.drawable.emoji_1f60c, R.drawable.emoji_1f612,
            R.drawable.emoji_1f61e, R.drawable.emoji_1f623, R.drawable.emoji_1f622,
            R.drawable.emoji_1f602, R.drawable.emoji_1f62d, R.drawable.emoji_1f62a,
            R.drawable.emoji_1f625, R.drawable.emoji_1f630, R.drawable.emoji_1f605,
            R.drawable.emoji_1f613, R.drawable.emoji_1f629, R.drawable.emoji_1f62b,
            R.drawable.emoji_1f628, R.drawable.emoji_1f631, R.drawable.emoji_1f620,
            R.drawable.emoji_1f621, R.drawable.emoji_1f624, R.drawable.emoji_1f616,
            R.drawable.emoji_1f606, R.drawable.emoji_1f60b, R.drawable.emoji_1f637,
            R.drawable.emoji_1f60e, R.drawable.emoji_1f634, R.drawable.emoji_1f635,
            R.drawable.emoji_1f632, R.drawable.emoji_1f61f, R.drawable.emoji_1f626,
            R.drawable.emoji_1f627, R.drawable.emoji_1f608, R.drawable.emoji_1f47f,
            R.drawable.emoji_1f62e, R.drawable.emoji_1f62c, R.drawable.emoji_1f610,
            R.drawable.emoji_1f615, R.drawable.emoji_1f62f, R.drawable.emoji_1f636,
            R.drawable.emoji_1f607, R.drawable.emoji_1f60f, R.drawable.emoji_1f611,
            R.drawable.emoji_1f472, R.drawable.emoji_1f473, R.drawable.emoji_1f46e,
            R.drawable.emoji_1f477, R.drawable.emoji_1f482, R.drawable.emoji_1f476,
            R.drawable.emoji_1f466, R.drawable.emoji_1f467, R.drawable.emoji_1f468,
            R.drawable.emoji_1f469, R.drawable.emoji_1f474, R.drawable.emoji_1f475,
            R.drawable.emoji_1f471, R.drawable.emoji_1f47c, R.drawable.emoji_1f478,
            R.drawable.emoji_1f63a, R.drawable.emoji_1f638, R.drawable.emoji_1f63b,
            R.drawable.emoji_1f63d, R.drawable.emoji_1f63c, R.drawable.emoji_1f640,
            R.drawable.emoji_1f63f, R.drawable.emoji_1f639, R.drawable.emoji_1f63e,
            R.drawable.emoji_1f479, R.drawable.emoji_1f47a, R.drawable.emoji_1f648,
            R.drawable.emoji_1f649, R.drawable.emoji_1f64a, R.drawable.emoji_1f480,
            R.drawable.emoji_1f47d, R.drawable.emoji_1f4a9, R.drawable.emoji_1f525,
            R.drawable.emoji_2728, R.drawable.emoji_1f31f, R.drawable.emoji_1f4ab,
            R.drawable.emoji_1f4a5, R.drawable.emoji_1f4a2, R.drawable.emoji_1f4a6,
            R.drawable.emoji_1f4a7, R.drawable.emoji_1f4a4, R.drawable.emoji_1f4a8,
            R.drawable.emoji_1f442, R.drawable.emoji_1f440, R.drawable.emoji_1f443,
            R.drawable.emoji_1f445, R.drawable.emoji_1f444, R.drawable.emoji_1f44d,
            R.drawable.emoji_1f44e, R.drawable.emoji_1f44c, R.drawable.emoji_1f44a,
            R.drawable.emoji_270a, R.drawable.emoji_270c, R.drawable.emoji_1f44b,
            R.drawable.emoji_270b, R.drawable.emoji_1f450, R.drawable.emoji_1f446,
            R.drawable.emoji_1f447, R.drawable.emoji_1f449, R.drawable.emoji_1f448,
            R.drawable.emoji_1f64c, R.drawable.emoji_1f64f, R.drawable.emoji_261d,
            R.drawable.emoji_1f44f, R.drawable.emoji_1f4aa, R.drawable.emoji_1f6b6,
            R.drawable.emoji_1f3c3, R.drawable.emoji_1f483, R.drawable.emoji_1f46b,
            R.drawable.emoji_1f46a, R.drawable.emoji_1f46c, R.drawable.emoji_1f46d,
            R.drawable.emoji_1f48f, R.drawable.emoji_1f491, R.drawable.emoji_1f46f,
            R.drawable.emoji_1f646, R.drawable.emoji_1f645, R.drawable.emoji_1f481,
            R.drawable.emoji_1f64b, R.drawable.emoji_1f486, R.drawable.emoji_1f487,
            R.drawable.emoji_1f485, R.drawable.emoji_1f470, R.drawable.emoji_1f64e,
            R.drawable.emoji_1f64d, R.drawable.emoji_1f647, R.drawable.emoji_1f3a9,
            R.drawable.emoji_1f451, R.drawable.emoji_1f452, R.drawable.emoji_1f45f,
            R.drawable.emoji_1f45e, R.drawable.emoji_1f461, R.drawable.emoji_1f460,
            R.drawable.emoji_1f462, R.drawable.emoji_1f455, R.drawable.emoji_1f454,
            R.drawable.emoji_1f45a, R.drawable.emoji_1f457, R.drawable.emoji_1f3bd,
            R.drawable.emoji_1f456, R.drawable.emoji_1f458, R.drawable.emoji_1f459,
            R.drawable.emoji_1f4bc, R.drawable.emoji_1f45c, R.drawable.emoji_1f45d,
            R.drawable.emoji_1f45b, R.drawable.emoji_1f453, R.drawable.emoji_1f380,
            R.drawable.emoji_1f302, R.drawable.emoji_1f484, R.drawable.emoji_1f49b,
            R.drawable.emoji_1f499, R.drawable.emoji_1f49c, R.drawable.emoji_1f49a,
            R.drawable.emoji_2764, R.drawable.emoji_1f494, R.drawable.emoji_1f497,
            R.drawable.emoji_1f493, R.drawable.emoji_1f495, R.drawable.emoji_1f496,
            R.drawable.emoji_1f49e, R.drawable.emoji_1f498, R.drawable.emoji_1f48c,
            R.drawable.emoji_1f48b, R.drawable.emoji_1f48d, R.drawable.emoji_1f48e,
            R.drawable.emoji_1f464, R.drawable.emoji_1f465, R.drawable.emoji_1f4ac,
            R.drawable.emoji_1f463, R.drawable.emoji_1f4ad, R.drawable.emoji_1f436,
            R.drawable.emoji_1f43a, R.drawable.emoji_1f431, R.drawable.emoji_1f42d,
            R.drawable.emoji_1f439, R.drawable.emoji_1f430, R.drawable.emoji_1f438,
            R.drawable.emoji_1f42f, R.drawable.emoji_1f428, R.drawable.emoji_1f43b,
            R.drawable.emoji_1f437, R.drawable.emoji_1f43d, R.drawable.emoji_1f42e,
            R.drawable.emoji_1f417, R.drawable.emoji_1f435, R.drawable.emoji_1f412,
            R.drawable.emoji_1f434, R.drawable.emoji_1f411, R.drawable.emoji_1f418,
            R.drawable.emoji_1f43c, R.drawable.emoji_1f427, R.drawable.emoji_1f426,
            R.drawable.emoji_1f424, R.drawable.emoji_1f425, R.drawable.emoji_1f423,
            R.drawable.emoji_1f414, R.drawable.emoji_1f40d, R.drawable.emoji_1f422,
            R.drawable.emoji_1f41b, R.drawable.emoji_1f41d, R.drawable.emoji_1f41c,
            R.drawable.emoji_1f41e, R.drawable.emoji_1f40c, R.drawable.emoji_1f419,
            R.drawable.emoji_1f41a, R.drawable.emoji_1f420, R.drawable.emoji_1f41f,
            R.drawable.emoji_1f42c, R.drawable.emoji_1f433, R.drawable.emoji_1f40b,
            R.drawable.emoji_1f404, R.drawable.emoji_1f40f, R.drawable.emoji_1f400,
            R.drawable.emoji_1f403, R.drawable.emoji_1f405, R.drawable.emoji_1f407,
            R.drawable.emoji_1f409, R.drawable.emoji_1f40e, R.drawable.emoji_1f410,
            R.drawable.emoji_1f413, R.drawable.emoji_1f415, R.drawable.emoji_1f416,
            R.drawable.emoji_1f401, R.drawable.emoji_1f402, R.drawable.emoji_1f432,
            R.drawable.emoji_1f421, R.drawable.emoji_1f40a, R.drawable.emoji_1f42b,
            R.drawable.emoji_1f42a, R.drawable.emoji_1f406, R.drawable.emoji_1f408,
            R.drawable.emoji_1f429, R.drawable.emoji_1f43e, R.drawable.emoji_1f490,
            R.drawable.emoji_1f338, R.drawable.emoji_1f337, R.drawable.emoji_1f340,
            R.drawable.emoji_1f339, R.drawable.emoji_1f33b, R.drawable.emoji_1f33a,
            R.drawable.emoji_1f341, R.drawable.emoji_1f343, R.drawable.emoji_1f342,
            R.drawable.emoji_1f33f, R.drawable.emoji_1f33e, R.drawable.emoji_1f344,
            R.drawable.emoji_1f335, R.drawable.emoji_1f334, R.drawable.emoji_1f332,
            R.drawable.emoji_1f333, R.drawable.emoji_1f330, R.drawable.emoji_1f331,
            R.drawable.emoji_1f33c, R.drawable.emoji_1f310, R.drawable.emoji_1f31e,
            R.drawable.emoji_1f31d, R.drawable.emoji_1f31a, R.drawable.emoji_1f311,
            R.drawable.emoji_1f312, R.drawable.emoji_1f313, R.drawable.emoji_1f314,
            R.drawable.emoji_1f315, R.drawable.emoji_1f316, R.drawable.emoji_1f317,
            R.drawable.emoji_1f318, R.drawable.emoji_1f31c, R.drawable.emoji_1f31b,
            R.drawable.emoji_1f319, R.drawable.emoji_1f30d, R.drawable.emoji_1f30e,
            R.drawable.emoji_1f30f, R.drawable.emoji_1f30b, R.drawable.emoji_1f30c,
            R.drawable.emoji_1f320, R.drawable.emoji_2b50, R.drawable.emoji_2600,
            R.drawable.emoji_26c5, R.drawable.emoji_2601, R.drawable.emoji_26a1,
            R.drawable.emoji_2614, R.drawable.emoji_2744, R.drawable.emoji_26c4,
            R.drawable.emoji_1f300, R.drawable.emoji_1f301, R.drawable.emoji_1f308,
            R.drawable.emoji_1f30a, R.drawable.emoji_1f38d, R.drawable.emoji_1f49d,
            R.drawable.emoji_1f38e, R.drawable.emoji_1f392, R.drawable.emoji_1f393,
            R.drawable.emoji_1f38f, R.drawable.emoji_1f386, R.drawable.emoji_1f387,
            R.drawable.emoji_1f390, R.drawable.emoji_1f391, R.drawable.emoji_1f383,
            R.drawable.emoji_1f47b, R.drawable.emoji_1f385, R.drawable.emoji_1f384,
            R.drawable.emoji_1f381, R.drawable.emoji_1f38b, R.drawable.emoji_1f389,
            R.drawable.emoji_1f38a, R.drawable.emoji_1f388, R.drawable.emoji_1f38c,
            R.drawable.emoji_1f52e, R.drawable.emoji_1f3a5, R.drawable.emoji_1f4f7,
            R.drawable.emoji_1f4f9, R.drawable.emoji_1f4fc, R.drawable.emoji_1f4bf,
            R.drawable.emoji_1f4c0, R.drawable.emoji_1f4bd, R.drawable.emoji_1f4be,
            R.drawable.emoji_1f4bb, R.drawable.emoji_1f4f1, R.drawable.emoji_260e,
            R.drawable.emoji_1f4de, R.drawable.emoji_1f4df, R.drawable.emoji_1f4e0,
            R.drawable.emoji_1f4e1, R.drawable.emoji_1f4fa, R.drawable.emoji_1f4fb,
            R.drawable.emoji_1f50a, R.drawable.emoji_1f509, R.drawable.emoji_1f508,
            R.drawable.emoji_1f507, R.drawable.emoji_1f514, R.drawable.emoji_1f515,
            R.drawable.emoji_1f4e2, R.drawable.emoji_1f4e3, R.drawable.emoji_23f3,
            R.drawable.emoji_231b, R.drawable.emoji_23f0, R.drawable.emoji_231a,
            R.drawable.emoji_1f513, R.drawable.emoji_1f512, R.drawable.emoji_1f50f,
            R.drawable.emoji_1f510, R.drawable.emoji_1f511, R.drawable.emoji_1f50e,
            R.drawable.emoji_1f4a1, R.drawable.emoji_1f526, R.drawable.emoji_1f506,
            R.drawable.emoji_1f505, R.drawable.emoji_1f50c, R.drawable.emoji_1f50b,
            R.drawable.emoji_1f50d, R.drawable.emoji_1f6c1, R.drawable.emoji_1f6c0,
            R.drawable.emoji_1f6bf, R.drawable.emoji_1f6bd, R.drawable.emoji_1f527,
            R.drawable.emoji_1f529, R.drawable.emoji_1f528, R.drawable.emoji_1f6aa,
            R.drawable.emoji_1f6ac, R.drawable.emoji_1f4a3, R.drawable.emoji_1f52b,
            R.drawable.emoji_1f52a, R.drawable.emoji_1f48a, R.drawable.emoji_1f489,
            R.drawable.emoji_1f4b0, R.drawable.emoji_1f4b4, R.drawable.emoji_1f4b5,
            R.drawable.emoji_1f4b7, R.drawable.emoji_1f4b6, R.drawable.emoji_1f4b3,
            R.drawable.emoji_1f4b8, R.drawable.emoji_1f4f2, R.drawable.emoji_1f4e7,
            R.drawable.emoji_1f4e5, R.drawable.emoji_1f4e4, R.drawable.emoji_2709,
            R.drawable.emoji_1f4e9, R.drawable.emoji_1f4e8, R.drawable.emoji_1f4ef,
            R.drawable.emoji_1f4eb, R.drawable.emoji_1f4ea, R.drawable.emoji_1f4ec,
            R.drawable.emoji_1f4ed, R.drawable.emoji_1f4ee, R.drawable.emoji_1f4e6,
            R.drawable.emoji_1f4dd, R.drawable.emoji_1f4c4, R.drawable.emoji_1f4c3,
            R.drawable.emoji_1f4d1, R.drawable.emoji_1f4ca, R.drawable.emoji_1f4c8,
            R.drawable.emoji_1f4c9, R.drawable.emoji_1f4dc, R.drawable.emoji_1f4cb,
            R.drawable.emoji_1f4c5, R.drawable.emoji_1f4c6, R.drawable.emoji_1f4c7,
            R.drawable.emoji_1f4c1, R.drawable.emoji_1f4c2, R.drawable.emoji_2702,
            R.drawable.emoji_1f4cc, R.drawable.emoji_1f4ce, R.drawable.emoji_2712,
            R.drawable.emoji_270f, R.drawable.emoji_1f4cf, R.drawable.emoji_1f4d0,
            R.drawable.emoji_1f4d5, R.drawable.emoji_1f4d7, R.drawable.emoji_1f4d8,
            R.drawable.emoji_1f4d9, R.drawable.emoji_1f4d3, R.drawable.emoji_1f4d4,
            R.drawable.emoji_1f4d2, R.drawable.emoji_1f4da, R.drawable.emoji_1f4d6,
            R.drawable.emoji_1f516, R.drawable.emoji_1f4db, R.drawable.emoji_1f52c,
            R.drawable.emoji_1f52d, R.drawable.emoji_1f4f0, R.drawable.emoji_1f3a8,
            R.drawable.emoji_1f3ac, R.drawable.emoji_1f3a4, R.drawable.emoji_1f3a7,
            R.drawable.emoji_1f3bc, R.drawable.emoji_1f3b5, R.drawable.emoji_1f3b6,
            R.drawable.emoji_1f3b9, R.drawable.emoji_1f3bb, R.drawable.emoji_1f3ba,
            R.drawable.emoji_1f3b7, R.drawable.emoji_1f3b8, R.drawable.emoji_1f47e,
            R.drawable.emoji_1f3ae, R.drawable.emoji_1f0cf, R.drawable.emoji_1f3b4,
            R.drawable.emoji_1f004, R.drawable.emoji_1f3b2, R.drawable.emoji_1f3af,
            R.drawable.emoji_1f3c8, R.drawable.emoji_1f3c0, R.drawable.emoji_26bd,
            R.drawable.emoji_26be, R.drawable.emoji_1f3be, R.drawable.emoji_1f3b1,
            R.drawable.emoji_1f3c9, R.drawable.emoji_1f3b3, R.drawable.emoji_26f3,
            R.drawable.emoji_1f6b5, R.drawable.emoji_1f6b4, R.drawable.emoji_1f3c1,
            R.drawable.emoji_1f3c7, R.drawable.emoji_1f3c6, R.drawable.emoji_1f3bf,
            R.drawable.emoji_1f3c2, R.drawable.emoji_1f3ca, R.drawable.emoji_1f3c4,
            R.drawable.emoji_1f3a3, R.drawable.emoji_2615, R.drawable.emoji_1f375,
            R.drawable.emoji_1f376, R.drawable.emoji_1f37c, R.drawable.emoji_1f37a,
            R.drawable.emoji_1f37b, R.drawable.emoji_1f378, R.drawable.emoji_1f379,
            R.drawable.emoji_1f377, R.drawable.emoji_1f374, R.drawable.emoji_1f355,
            R.drawable.emoji_1f354, R.drawable.emoji_1f35f, R.drawable.emoji_1f357,
            R.drawable.emoji_1f356, R.drawable.emoji_1f35d, R.drawable.emoji_1f35b,
            R.drawable.emoji_1f364, R.drawable.emoji_1f371, R.drawable.emoji_1f363,
            R.drawable.emoji_1f365, R.drawable.emoji_1f359, R.drawable.emoji_1f358,
            R.drawable.emoji_1f35a, R.drawable.emoji_1f35c, R.drawable.emoji_1f372,
            R.drawable.emoji_1f362, R.drawable.emoji_1f361, R.drawable.emoji_1f373,
            R.drawable.emoji_1f35e, R.drawable.emoji_1f369, R.drawable.emoji_1f36e,
            R.drawable.emoji_1f366, R.drawable.emoji_1f368, R.drawable.emoji_1f367,
            R.drawable.emoji_1f382, R.drawable.emoji_1f370, R.drawable.emoji_1f36a,
            R.drawable.emoji_1f36b, R.drawable.emoji_1f36c, R.drawable.emoji_1f36d,
            R.drawable.emoji_1f36f, R.drawable.emoji_1f34e, R.drawable.emoji_1f34f,
            R.drawable.emoji_1f34a, R.drawable.emoji_1f34b, R.drawable.emoji_1f352,
            R.drawable.emoji_1f347, R.drawable.emoji_1f349, R.drawable.emoji_1f353,
            R.drawable.emoji_1f351, R.drawable.emoji_1f348, R.drawable.emoji_1f34c,
            R.drawable.emoji_1f350, R.drawable.emoji_1f34d, R.drawable.emoji_1f360,
            R.drawable.emoji_1f346, R.drawable.emoji_1f345, R.drawable.emoji_1f33d,
            R.drawable.emoji_1f3e0, R.drawable.emoji_1f3e1, R.drawable.emoji_1f3eb,
            R.drawable.emoji_1f3e2, R.drawable.emoji_1f3e3, R.drawable.emoji_1f3e5,
            R.drawable.emoji_1f3e6, R.drawable.emoji_1f3ea, R.drawable.emoji_1f3e9,
            R.drawable.emoji_1f3e8, R.drawable.emoji_1f492, R.drawable.emoji_26ea,
            R.drawable.emoji_1f3ec, R.drawable.emoji_1f3e4, R.drawable.emoji_1f307,
            R.drawable.emoji_1f306, R.drawable.emoji_1f3ef, R.drawable.emoji_1f3f0,
            R.drawable.emoji_26fa, R.drawable.emoji_1f3ed, R.drawable.emoji_1f5fc,
            R.drawable.emoji_1f5fe, R.drawable.emoji_1f5fb, R.drawable.emoji_1f304,
            R.drawable.emoji_1f305, R.drawable.emoji_1f303, R.drawable.emoji_1f5fd,
            R.drawable.emoji_1f309, R.drawable.emoji_1f3a0, R.drawable.emoji_1f3a1,
            R.drawable.emoji_26f2, R.drawable.emoji_1f3a2, R.drawable.emoji_1f6a2,
            R.drawable.emoji_26f5, R.drawable.emoji_1f6a4, R.drawable.emoji_1f6a3,
            R.drawable.emoji_2693, R.drawable.emoji_1f680, R.drawable.emoji_2708,
            R.drawable.emoji_1f4ba, R.drawable.emoji_1f681, R.drawable.emoji_1f682,
            R.drawable.emoji_1f68a, R.drawable.emoji_1f689, R.drawable.emoji_1f69e,
            R.drawable.emoji_1f686, R.drawable.emoji_1f684, R.drawable.emoji_1f685,
            R.drawable.emoji_1f688, R.drawable.emoji_1f687, R.drawable.emoji_1f69d,
            R.drawable.emoji_1f68b, R.drawable.emoji_1f683, R.drawable.emoji_1f68e,
            R.drawable.emoji_1f68c, R.drawable.emoji_1f68d, R.drawable.emoji_1f699,
            R.drawable.emoji_1f698, R.drawable.emoji_1f697, R.drawable.emoji_1f695,
            R.drawable.emoji_1f696, R.drawable.emoji_1f69b, R.drawable.emoji_1f69a,
            R.drawable.emoji_1f6a8, R.drawable.emoji_1f693, R.drawable.emoji_1f694,
            R.drawable.emoji_1f692, R.drawable.emoji_1f691, R.drawable.emoji_1f690,
            R.drawable.emoji_1f6b2, R.drawable.emoji_1f6a1, R.drawable.emoji_1f69f,
            R.drawable.emoji_1f6a0, R.drawable.emoji_1f69c, R.drawable.emoji_1f488,
            R.drawable.emoji_1f68f, R.drawable.emoji_1f3ab, R.drawable.emoji_1f6a6,
            R.drawable.emoji_1f6a5, R.drawable.emoji_26a0, R.drawable.emoji_1f6a7,
            R.drawable.emoji_1f530, R.drawable.emoji_26fd, R.drawable.emoji_1f3ee,
            R.drawable.emoji_1f3b0, R.drawable.emoji_2668, R.drawable.emoji_1f5ff,
            R.drawable.emoji_1f3aa, R.drawable.emoji_1f3ad, R.drawable.emoji_1f4cd,
            R.drawable.emoji_1f6a9, R.drawable.emoji_1f51f, R.drawable.emoji_1f522,
            R.drawable.emoji_1f523, R.drawable.emoji_2b06, R.drawable.emoji_2b07,
            R.drawable.emoji_2b05, R.drawable.emoji_27a1, R.drawable.emoji_1f520,
            R.drawable.emoji_1f521, R.drawable.emoji_1f524, R.drawable.emoji_2197,
            R.drawable.emoji_2196, R.drawable.emoji_2198, R.drawable.emoji_2199,
            R.drawable.emoji_2194, R.drawable.emoji_2195, R.drawable.emoji_1f504,
            R.drawable.emoji_25c0, R.drawable.emoji_25b6, R.drawable.emoji_1f53c,
            R.drawable.emoji_1f53d, R.drawable.emoji_21a9, R.drawable.emoji_21aa,
            R.drawable.emoji_2139, R.drawable.emoji_23ea, R.drawable.emoji_23e9,
            R.drawable.emoji_23eb, R.drawable.emoji_23ec, R.drawable.emoji_2935,
            R.drawable.emoji_2934, R.drawable.emoji_1f197, R.drawable.emoji_1f500,
            R.drawable.emoji_1f501, R.drawable.emoji_1f502, R.drawable.emoji_1f195,
            R.drawable.emoji_1f199, R.drawable.emoji_1f192, R.drawable.emoji_1f193,
            R.drawable.emoji_1f196, R.drawable.emoji_1f4f6, R.drawable.emoji_1f3a6,
            R.drawable.emoji_1f201, R.drawable.emoji_1f22f, R.drawable.emoji_1f233,
            R.drawable.emoji_1f235, R.drawable.emoji_1f234, R.drawable.emoji_1f232,
            R.drawable.emoji_1f250, R.drawable.emoji_1f239, R.drawable.emoji_1f23a,
            R.drawable.emoji_1f236, R.drawable.emoji_1f21a, R.drawable.emoji_1f6bb,
            R.drawable.emoji_1f6b9, R.drawable.emoji_1f6ba, R.drawable.emoji_1f6bc,
            R.drawable.emoji_1f6be, R.drawable.emoji_1f6b0, R.drawable.emoji_1f6ae,
            R.drawable.emoji_1f17f, R.drawable.emoji_267f, R.drawable.emoji_1f6ad,
            R.drawable.emoji_1f237, R.drawable.emoji_1f238, R.drawable.emoji_1f202,
            R.drawable.emoji_24c2, R.drawable.emoji_1f6c2, R.drawable.emoji_1f6c4,
            R.drawable.emoji_1f6c5, R.drawable.emoji_1f6c3, R.drawable.emoji_1f251,
            R.drawable.emoji_3299, R.drawable.emoji_3297, R.drawable.emoji_1f191,
            R.drawable.emoji_1f198, R.drawable.emoji_1f194, R.drawable.emoji_1f6ab,
            R.drawable.emoji_1f51e, R.drawable.emoji_1f4f5, R.drawable.emoji_1f6af,
            R.drawable.emoji_1f6b1, R.drawable.emoji_1f6b3, R.drawable.emoji_1f6b7,
            R.drawable.emoji_1f6b8, R.drawable.emoji_26d4, R.drawable.emoji_2733,
            R.drawable.emoji_2747, R.drawable.emoji_274e, R.drawable.emoji_2705,
            R.drawable.emoji_2734, R.drawable.emoji_1f49f, R.drawable.emoji_1f19a,
            R.drawable.emoji_1f4f3, R.drawable.emoji_1f4f4, R.drawable.emoji_1f170,
            R.drawable.emoji_1f171, R.drawable.emoji_1f18e, R.drawable.emoji_1f17e,
            R.drawable.emoji_1f4a0, R.drawable.emoji_27bf, R.drawable.emoji_267b,
            R.drawable.emoji_2648, R.drawable.emoji_2649, R.drawable.emoji_264a,
            R.drawable.emoji_264b, R.drawable.emoji_264c, R.drawable.emoji_264d,
            R.drawable.emoji_264e, R.drawable.emoji_264f, R.drawable.emoji_2650,
            R.drawable.emoji_2651, R.drawable.emoji_2652, R.drawable.emoji_2653,
            R.drawable.emoji_26ce, R.drawable.emoji_1f52f, R.drawable.emoji_1f3e7,
            R.drawable.emoji_1f4b9, R.drawable.emoji_1f4b2, R.drawable.emoji_1f4b1,
            R.drawable.emoji_00a9, R.drawable.emoji_00ae, R.drawable.emoji_2122,
            R.drawable.emoji_274c, R.drawable.emoji_203c, R.drawable.emoji_2049,
            R.drawable.emoji_2757, R.drawable.emoji_2753, R.drawable.emoji_2755,
            R.drawable.emoji_2754, R.drawable.emoji_2b55, R.drawable.emoji_1f51d,
            R.drawable.emoji_1f51a, R.drawable.emoji_1f519, R.drawable.emoji_1f51b,
            R.drawable.emoji_1f51c, R.drawable.emoji_1f503, R.drawable.emoji_1f55b,
            R.drawable.emoji_1f567, R.drawable.emoji_1f550, R.drawable.emoji_1f55c,
            R.drawable.emoji_1f551, R.drawable.emoji_1f55d, R.drawable.emoji_1f552,
            R.drawable.emoji_1f55e, R.drawable.emoji_1f553, R.drawable.emoji_1f55f,
            R.drawable.emoji_1f554, R.drawable.emoji_1f560, R.drawable.emoji_1f555,
            R.drawable.emoji_1f556, R.drawable.emoji_1f557, R.drawable.emoji_1f558,
            R.drawable.emoji_1f559, R.drawable.emoji_1f55a, R.drawable.emoji_1f561,
            R.drawable.emoji_1f562, R.drawable.emoji_1f563, R.drawable.emoji_1f564,
            R.drawable.emoji_1f565, R.drawable.emoji_1f566, R.drawable.emoji_2716,
            R.drawable.emoji_2795, R.drawable.emoji_2796, R.drawable.emoji_2797,
            R.drawable.emoji_2660, R.drawable.emoji_2665, R.drawable.emoji_2663,
            R.drawable.emoji_2666, R.drawable.emoji_1f4ae, R.drawable.emoji_1f4af,
            R.drawable.emoji_2714, R.drawable.emoji_2611, R.drawable.emoji_1f518,
            R.drawable.emoji_1f517, R.drawable.emoji_27b0, R.drawable.emoji_3030,
            R.drawable.emoji_303d, R.drawable.emoji_1f531, R.drawable.emoji_25fc,
            R.drawable.emoji_25fb, R.drawable.emoji_25fe, R.drawable.emoji_25fd,
            R.drawable.emoji_25aa, R.drawable.emoji_25ab, R.drawable.emoji_1f53a,
            R.drawable.emoji_1f532, R.drawable.emoji_1f533, R.drawable.emoji_26ab,
            R.drawable.emoji_26aa, R.drawable.emoji_1f534, R.drawable.emoji_1f535,
            R.drawable.emoji_1f53b, R.drawable.emoji_2b1c, R.drawable.emoji_2b1b,
            R.drawable.emoji_1f536, R.drawable.emoji_1f537, R.drawable.emoji_1f538,
            R.drawable.emoji_1f539, R.drawable.emoji_1f642, R.drawable.emoji_1f917,
            R.drawable.emoji_1f914, R.drawable.emoji_1f644, R.drawable.emoji_1f910,
            R.drawable.emoji_1f913, R.drawable.emoji_2639, R.drawable.emoji_1f641,
            R.drawable.emoji_1f643, R.drawable.emoji_1f912, R.drawable.emoji_1f915,
            R.drawable.emoji_1f911, R.drawable.emoji_26d1, R.drawable.emoji_1f575,
            R.drawable.emoji_1f5e3, R.drawable.emoji_1f574, R.drawable.emoji_1f595,
            R.drawable.emoji_1f918, R.drawable.emoji_1f590, R.drawable.emoji_270d,
            R.drawable.emoji_1f441, R.drawable.emoji_2763, R.drawable.emoji_1f573,
            R.drawable.emoji_1f5ef, R.drawable.emoji_1f576, R.drawable.emoji_1f6cd,
            R.drawable.emoji_1f4ff, R.drawable.emoji_2620, R.drawable.emoji_1f916,
            R.drawable.emoji_1f981, R.drawable.emoji_1f984, R.drawable.emoji_1f43f,
            R.drawable.emoji_1f983, R.drawable.emoji_1f54a, R.drawable.emoji_1f980,
            R.drawable.emoji_1f577, R.drawable.emoji_1f578, R.drawable.emoji_1f982,
            R.drawable.emoji_1f3f5, R.drawable.emoji_2618, R.drawable.emoji_1f336,
            R.drawable.emoji_1f9c0, R.drawable.emoji_1f32d, R.drawable.emoji_1f32e,
            R.drawable.emoji_1f32f, R.drawable.emoji_1f37f, R.drawable.emoji_1f37e,
            R.drawable.emoji_1f37d, R.drawable.emoji_1f3fa, R.drawable.emoji_1f5fa,
            R.drawable.emoji_1f3d4, R.drawable.emoji_26f0, R.drawable.emoji_1f3d5,
            R.drawable.emoji_1f3d6, R.drawable.emoji_1f3dc, R.drawable.emoji_1f3dd,
            R.drawable.emoji_1f3de, R.drawable.emoji_1f3df, R.drawable.emoji_1f3db,
            R.drawable.emoji_1f3d7, R.drawable.emoji_1f3d8, R.drawable.emoji_1f3d9,
            R.drawable.emoji_1f3da, R.drawable.emoji_1f6d0, R.drawable.emoji_1f54b,
            R.drawable.emoji_1f54c, R.drawable.emoji_1f54d, R.drawable.emoji_1f5bc,
            R.drawable.emoji_1f6e2, R.drawable.emoji_1f6e3, R.drawable.emoji_1f6e4,
            R.drawable.emoji_1f6f3, R.drawable.emoji_26f4, R.drawable.emoji_1f6e5,
            R.drawable.emoji_1f6e9, R.drawable.emoji_1f6eb, R.drawable.emoji_1f6ec,
            R.drawable.emoji_1f6f0, R.drawable.emoji_1f6ce, R.drawable.emoji_1f6cc,
            R.drawable.emoji_1f6cf, R.drawable.emoji_1f6cb, R.drawable.emoji_23f1,
            R.drawable.emoji_23f2, R.drawable.emoji_1f570, R.drawable.emoji_1f321,
            R.drawable.emoji_26c8, R.drawable.emoji_1f324, R.drawable.emoji_1f325,
            R.drawable.emoji_1f326, R.drawable.emoji_1f327, R.drawable.emoji_1f328,
            R.drawable.emoji_1f329, R.drawable.emoji_1f32a, R.drawable.emoji_1f32b,
            R.drawable.emoji_1f32c, R.drawable.emoji_2602, R.drawable.emoji_26f1,
            R.drawable.emoji_2603, R.drawable.emoji_2604, R.drawable.emoji_1f54e,
            R.drawable.emoji_1f396, R.drawable.emoji_1f397, R.drawable.emoji_1f39e,
            R.drawable.emoji_1f39f, R.drawable.emoji_1f3f7, R.drawable.emoji_1f3cc,
            R.drawable.emoji_26f8, R.drawable.emoji_26f7, R.drawable.emoji_26f9,
            R.drawable.emoji_1f3cb, R.drawable.emoji_1f3ce, R.drawable.emoji_1f3cd,
            R.drawable.emoji_1f3c5, R.drawable.emoji_1f3cf, R.drawable.emoji_1f3d0,
            R.drawable.emoji_1f3d1, R.drawable.emoji_1f3d2, R.drawable.emoji_1f3d3,
            R.drawable.emoji_1f3f8, R.drawable.emoji_1f579, R.drawable.emoji_23ed,
            R.drawable.emoji_23ef, R.drawable.emoji_23ee, R.drawable.emoji_23f8,
            R.drawable.emoji_23f9, R.drawable.emoji_23fa, R.drawable.emoji_1f399,
            R.drawable.emoji_1f39a, R.drawable.emoji_1f39b, R.drawable.emoji_1f5a5,
            R.drawable.emoji_1f5a8, R.drawable.emoji_2328, R.drawable.emoji_1f5b1,
            R.drawable.emoji_1f5b2, R.drawable.emoji_1f4fd, R.drawable.emoji_1f4f8,
            R.drawable.emoji_1f56f, R.drawable.emoji_1f5de, R.drawable.emoji_1f5f3,
            R.drawable.emoji_1f58b, R.drawable.emoji_1f58a, R.drawable.emoji_1f58c,
            R.drawable.emoji_1f58d, R.drawable.emoji_1f5c2, R.drawable.emoji_1f5d2,
            R.drawable.emoji_1f5d3, R.drawable.emoji_1f587, R.drawable.emoji_1f5c3,
            R.drawable.emoji_1f5c4, R.drawable.emoji_1f5d1, R.drawable.emoji_1f5dd,
            R.drawable.emoji_26cf, R.drawable.emoji_2692, R.drawable.emoji_1f6e0,
            R.drawable.emoji_2699, R.drawable.emoji_1f5dc, R.drawable.emoji_2697,
            R.drawable.emoji_2696, R.drawable.emoji_26d3, R.drawable.emoji_1f5e1,
            R.drawable.emoji_2694, R.drawable.emoji_1f6e1, R.drawable.emoji_1f3f9,
            R.drawable.emoji_26b0, R.drawable.emoji_26b1, R.drawable.emoji_1f3f3,
            R.drawable.emoji_1f3f4, R.drawable.emoji_269c, R.drawable.emoji_269b,
            R.drawable.emoji_1f549, R.drawable.emoji_2721, R.drawable.emoji_2638,
            R.drawable.emoji_262f, R.drawable.emoji_271d, R.drawable.emoji_2626,
            R.drawable.emoji_26e9, R.drawable.emoji_262a, R.drawable.emoji_262e,
            R.drawable.emoji_2622, R.drawable.emoji_2623, R.drawable.emoji_1f5e8};


    /**
     * Hexadecimal code point strings read by decodeEmojiCode. Every entry is at most five
     * characters long and has no underscore, so each one decodes to exactly one code point.
     * Entries are compared with text only after decoding, so these hex forms never appear in
     * displayed content.
     */
    public static final String[] emojiCodes = new String[]{"1f604", "1f603", "1f600", "1f60a",
            "263a", "1f609", "1f60d", "1f618", "1f61a", "1f617", "1f619", "1f61c", "1f61d",
            "1f61b", "1f633", "1f601", "1f614", "1f60c", "1f612", "1f61e", "1f623", "1f622",
            "1f602", "1f62d", "1f62a", "1f625", "1f630", "1f605", "1f613", "1f629", "1f62b",
            "1f628", "1f631", "1f620", "1f621", "1f624", "1f616", "1f606", "1f60b", "1f637",
            "1f60e", "1f634", "1f635", "1f632", "1f61f", "1f626", "1f627", "1f608", "1f47f",
            "1f62e", "1f62c", "1f610", "1f615", "1f62f", "1f636", "1f607", "1f60f", "1f611",
            "1f472", "1f473", "1f46e", "1f477", "1f482", "1f476", "1f466", "1f467", "1f468",
            "1f469", "1f474", "1f475", "1f471", "1f47c", "1f478", "1f63a", "1f638", "1f63b",
            "1f63d", "1f63c", "1f640", "1f63f", "1f639", "1f63e", "1f479", "1f47a", "1f648",
            "1f649", "1f64a", "1f480", "1f47d", "1f4a9", "1f525", "2728", "1f31f", "1f4ab",
            "1f4a5", "1f4a2", "1f4a6", "1f4a7", "1f4a4", "1f4a8", "1f442", "1f440", "1f443",
            "1f445", "1f444", "1f44d", "1f44e", "1f44c", "1f44a", "270a", "270c", "1f44b",
            "270b", "1f450", "1f446", "1f447", "1f449", "1f448", "1f64c", "1f64f", "261d",
            "1f44f", "1f4aa", "1f6b6", "1f3c3", "1f483", "1f46b", "1f46a", "1f46c", "1f46d",
            "1f48f", "1f491", "1f46f", "1f646", "1f645", "1f481", "1f64b", "1f486", "1f487",
            "1f485", "1f470", "1f64e", "1f64d", "1f647", "1f3a9", "1f451", "1f452", "1f45f",
            "1f45e", "1f461", "1f460", "1f462", "1f455", "1f454", "1f45a", "1f457", "1f3bd",
            "1f456", "1f458", "1f459", "1f4bc", "1f45c", "1f45d", "1f45b", "1f453", "1f380",
            "1f302", "1f484", "1f49b", "1f499", "1f49c", "1f49a", "2764", "1f494", "1f497",
            "1f493", "1f495", "1f496", "1f49e", "1f498", "1f48c", "1f48b", "1f48d", "1f48e",
            "1f464", "1f465", "1f4ac", "1f463", "1f4ad", "1f436", "1f43a", "1f431", "1f42d",
            "1f439", "1f430", "1f438", "1f42f", "1f428", "1f43b", "1f437", "1f43d", "1f42e",
            "1f417", "1f435", "1f412", "1f434", "1f411", "1f418", "1f43c", "1f427", "1f426",
            "1f424", "1f425", "1f423", "1f414", "1f40d", "1f422", "1f41b", "1f41d", "1f41c",
            "1f41e", "1f40c", "1f419", "1f41a", "1f420", "1f41f", "1f42c", "1f433", "1f40b",
            "1f404", "1f40f", "1f400", "1f403", "1f405", "1f407", "1f409", "1f40e", "1f410",
            "1f413", "1f415", "1f416", "1f401", "1f402", "1f432", "1f421", "1f40a", "1f42b",
            "1f42a", "1f406", "1f408", "1f429", "1f43e", "1f490", "1f338", "1f337", "1f340",
            "1f339", "1f33b", "1f33a", "1f341", "1f343", "1f342", "1f33f", "1f33e", "1f344",
            "1f335", "1f334", "1f332", "1f333", "1f330", "1f331", "1f33c", "1f310", "1f31e",
            "1f31d", "1f31a", "1f311", "1f312", "1f313", "1f314", "1f315", "1f316", "1f317",
            "1f318", "1f31c", "1f31b", "1f319", "1f30d", "1f30e", "1f30f", "1f30b", "1f30c",
            "1f320", "2b50", "2600", "26c5", "2601", "26a1", "2614", "2744", "26c4", "1f300",
            "1f301", "1f308", "1f30a", "1f38d", "1f49d", "1f38e", "1f392", "1f393", "1f38f",
            "1f386", "1f387", "1f390", "1f391", "1f383", "1f47b", "1f385", "1f384", "1f381",
            "1f38b", "1f389", "1f38a", "1f388", "1f38c", "1f52e", "1f3a5", "1f4f7", "1f4f9",
            "1f4fc", "1f4bf", "1f4c0", "1f4bd", "1f4be", "1f4bb", "1f4f1", "260e", "1f4de",
            "1f4df", "1f4e0", "1f4e1", "1f4fa", "1f4fb", "1f50a", "1f509", "1f508", "1f507",
            "1f514", "1f515", "1f4e2", "1f4e3", "23f3", "231b", "23f0", "231a", "1f513", "1f512",
            "1f50f", "1f510", "1f511", "1f50e", "1f4a1", "1f526", "1f506", "1f505", "1f50c",
            "1f50b", "1f50d", "1f6c1", "1f6c0", "1f6bf", "1f6bd", "1f527", "1f529", "1f528",
            "1f6aa", "1f6ac", "1f4a3", "1f52b", "1f52a", "1f48a", "1f489", "1f4b0", "1f4b4",
            "1f4b5", "1f4b7", "1f4b6", "1f4b3", "1f4b8", "1f4f2", "1f4e7", "1f4e5", "1f4e4",
            "2709", "1f4e9", "1f4e8", "1f4ef", "1f4eb", "1f4ea", "1f4ec", "1f4ed", "1f4ee",
            "1f4e6", "1f4dd", "1f4c4", "1f4c3", "1f4d1", "1f4ca", "1f4c8", "1f4c9", "1f4dc",
            "1f4cb", "1f4c5", "1f4c6", "1f4c7", "1f4c1", "1f4c2", "2702", "1f4cc", "1f4ce",
            "2712", "270f", "1f4cf", "1f4d0", "1f4d5", "1f4d7", "1f4d8", "1f4d9", "1f4d3",
            "1f4d4", "1f4d2", "1f4da", "1f4d6", "1f516", "1f4db", "1f52c", "1f52d", "1f4f0",
            "1f3a8", "1f3ac", "1f3a4", "1f3a7", "1f3bc", "1f3b5", "1f3b6", "1f3b9", "1f3bb",
            "1f3ba", "1f3b7", "1f3b8", "1f47e", "1f3ae", "1f0cf", "1f3b4", "1f004", "1f3b2",
            "1f3af", "1f3c8", "1f3c0", "26bd", "26be", "1f3be", "1f3b1", "1f3c9", "1f3b3",
            "26f3", "1f6b5", "1f6b4", "1f3c1", "1f3c7", "1f3c6", "1f3bf", "1f3c2", "1f3ca",
            "1f3c4", "1f3a3", "2615", "1f375", "1f376", "1f37c", "1f37a", "1f37b", "1f378",
            "1f379", "1f377", "1f374", "1f355", "1f354", "1f35f", "1f357", "1f356", "1f35d",
            "1f35b", "1f364", "1f371", "1f363", "1f365", "1f359", "1f358", "1f35a", "1f35c",
            "1f372", "1f362", "1f361", "1f373", "1f35e", "1f369", "1f36e", "1f366", "1f368",
            "1f367", "1f382", "1f370", "1f36a", "1f36b", "1f36c", "1f36d", "1f36f", "1f34e",
            "1f34f", "1f34a", "1f34b", "1f352", "1f347", "1f349", "1f353", "1f351", "1f348",
            "1f34c", "1f350", "1f34d", "1f360", "1f346", "1f345", "1f33d", "1f3e0", "1f3e1",
            "1f3eb", "1f3e2", "1f3e3", "1f3e5", "1f3e6", "1f3ea", "1f3e9", "1f3e8", "1f492",
            "26ea", "1f3ec", "1f3e4", "1f307", "1f306", "1f3ef", "1f3f0", "26fa", "1f3ed",
            "1f5fc", "1f5fe", "1f5fb", "1f304", "1f305", "1f303", "1f5fd", "1f309", "1f3a0",
            "1f3a1", "26f2", "1f3a2", "1f6a2", "26f5", "1f6a4", "1f6a3", "2693", "1f680",
            "2708", "1f4ba", "1f681", "1f682", "1f68a", "1f689", "1f69e", "1f686", "1f684",
            "1f685", "1f688", "1f687", "1f69d", "1f68b", "1f683", "1f68e", "1f68c", "1f68d",
            "1f699", "1f698", "1f697", "1f695", "1f696", "1f69b", "1f69a", "1f6a8", "1f693",
            "1f694", "1f692", "1f691", "1f690", "1f6b2", "1f6a1", "1f69f", "1f6a0", "1f69c",
            "1f488", "1f68f", "1f3ab", "1f6a6", "1f6a5", "26a0", "1f6a7", "1f530", "26fd",
            "1f3ee", "1f3b0", "2668", "1f5ff", "1f3aa", "1f3ad", "1f4cd", "1f6a9", "1f51f",
            "1f522", "1f523", "2b06", "2b07", "2b05", "27a1", "1f520", "1f521", "1f524",
            "2197", "2196", "2198", "2199", "2194", "2195", "1f504", "25c0", "25b6", "1f53c",
            "1f53d", "21a9", "21aa", "2139", "23ea", "23e9", "23eb", "23ec", "2935", "2934",
            "1f197", "1f500", "1f501", "1f502", "1f195", "1f199", "1f192", "1f193", "1f196",
            "1f4f6", "1f3a6", "1f201", "1f22f", "1f233", "1f235", "1f234", "1f232", "1f250",
            "1f239", "1f23a", "1f236", "1f21a", "1f6bb", "1f6b9", "1f6ba", "1f6bc", "1f6be",
            "1f6b0", "1f6ae", "1f17f", "267f", "1f6ad", "1f237", "1f238", "1f202", "24c2",
            "1f6c2", "1f6c4", "1f6c5", "1f6c3", "1f251", "3299", "3297", "1f191", "1f198",
            "1f194", "1f6ab", "1f51e", "1f4f5", "1f6af", "1f6b1", "1f6b3", "1f6b7", "1f6b8",
            "26d4", "2733", "2747", "274e", "2705", "2734", "1f49f", "1f19a", "1f4f3", "1f4f4",
            "1f170", "1f171", "1f18e", "1f17e", "1f4a0", "27bf", "267b", "2648", "2649", "264a",
            "264b", "264c", "264d", "264e", "264f", "2650", "2651", "2652", "2653", "26ce",
            "1f52f", "1f3e7", "1f4b9", "1f4b2", "1f4b1", "a9", "ae", "2122", "274c", "203c",
            "2049", "2757", "2753", "2755", "2754", "2b55", "1f51d", "1f51a", "1f519", "1f51b",
            "1f51c", "1f503", "1f55b", "1f567", "1f550", "1f55c", "1f551", "1f55d", "1f552",
            "1f55e", "1f553", "1f55f", "1f554", "1f560", "1f555", "1f556", "1f557", "1f558",
            "1f559", "1f55a", "1f561", "1f562", "1f563", "1f564", "1f565", "1f566", "2716",
            "2795", "2796", "2797", "2660", "2665", "2663", "2666", "1f4ae", "1f4af", "2714",
            "2611", "1f518", "1f517", "27b0", "3030", "303d", "1f531", "25fc", "25fb", "25fe",
            "25fd", "25aa", "25ab", "1f53a", "1f532", "1f533", "26ab", "26aa", "1f534", "1f535",
            "1f53b", "2b1c", "2b1b", "1f536", "1f537", "1f538", "1f539", "1f642", "1f917", "1f914",
            "1f644", "1f910", "1f913", "2639", "1f641", "1f643", "1f912", "1f915", "1f911", "26d1",
            "1f575", "1f5e3", "1f574", "1f595", "1f918", "1f590", "270d", "1f441", "2763", "1f573",
            "1f5ef", "1f576", "1f6cd", "1f4ff", "2620", "1f916", "1f981", "1f984", "1f43f", "1f983",
            "1f54a", "1f980", "1f577", "1f578", "1f982", "1f3f5", "2618", "1f336", "1f9c0", "1f32d",
            "1f32e", "1f32f", "1f37f", "1f37e", "1f37d", "1f3fa", "1f5fa", "1f3d4", "26f0", "1f3d5",
            "1f3d6", "1f3dc", "1f3dd", "1f3de", "1f3df", "1f3db", "1f3d7", "1f3d8", "1f3d9", "1f3da",
            "1f6d0", "1f54b", "1f54c", "1f54d", "1f5bc", "1f6e2", "1f6e3", "1f6e4", "1f6f3", "26f4",
            "1f6e5", "1f6e9", "1f6eb", "1f6ec", "1f6f0", "1f6ce", "1f6cc", "1f6cf", "1f6cb", "23f1",
            "23f2", "1f570", "1f321", "26c8", "1f324", "1f325", "1f326", "1f327", "1f328", "1f329",
            "1f32a", "1f32b", "1f32c", "2602", "26f1", "2603", "2604", "1f54e", "1f396", "1f397",
            "1f39e", "1f39f", "1f3f7", "1f3cc", "26f8", "26f7", "26f9", "1f3cb", "1f3ce", "1f3cd",
            "1f3c5", "1f3cf", "1f3d0", "1f3d1", "1f3d2", "1f3d3", "1f3f8", "1f579", "23ed", "23ef",
            "23ee", "23f8", "23f9", "23fa", "1f399", "1f39a", "1f39b", "1f5a5", "1f5a8", "2328",
            "1f5b1", "1f5b2", "1f4fd", "1f4f8", "1f56f", "1f5de", "1f5f3", "1f58b", "1f58a", "1f58c",
            "1f58d", "1f5c2", "1f5d2", "1f5d3", "1f587", "1f5c3", "1f5c4", "1f5d1", "1f5dd", "26cf",
            "2692", "1f6e0", "2699", "1f5dc", "2697", "2696", "26d3", "1f5e1", "2694", "1f6e1",
            "1f3f9", "26b0", "26b1", "1f3f3", "1f3f4", "269c", "269b", "1f549", "2721", "2638", "262f",
            "271d", "2626", "26e9", "262a", "262e", "2622", "2623", "1f5e8"};

    /**
     * One shared instance is read by getEmojis, showEmojiInEditText and applyEmojiAndLinks. Any
     * change a caller makes to the list obtained through getEmojis therefore changes which
     * characters later get images.
     */
    private static ArrayList<EmojiItem> emojiList;

    static {
        // Static initialisers run in textual order, so both arrays above are already filled when
        // this line runs. A length mismatch between them would surface here as an
        // ExceptionInInitializerError the first time the class is touched.
        emojiList = buildEmojiList();
    }

    /**
     * Returns the shared list itself, not a copy, so callers see and can alter the same items the
     * display methods match against.
     */
    public static ArrayList<EmojiItem> getEmojis() {
        if (emojiList == null) {
            emojiList = buildEmojiList();
        }
        return emojiList;
    }

    /**
     * Joins the two arrays by index into new EmojiItem objects. It decodes each code string into
     * its real character sequence so that items can be compared directly with the text the display
     * regex finds. The loop bound is the resource array's length: if emojiCodes were shorter, an
     * ArrayIndexOutOfBoundsException would follow, and any extra codes would be ignored.
     */
    private static ArrayList<EmojiItem> buildEmojiList() {
        ArrayList<EmojiItem> emojis = new ArrayList<EmojiItem>();

        for (int i = 0; i < emojiImageResIds.length; i++) {
            EmojiItem emoji = new EmojiItem();
            emoji.setImageUri(emojiImageResIds[i]);
            // Stores the decoded string, not the hex text. For example, "263a" becomes a one-char
            // string and "1f604" a two-char surrogate pair, which is the same form a regex match
            // in the display methods returns.
            emoji.setContent(decodeEmojiCode(emojiCodes[i]));
            emojis.add(emoji);
        }

        return emojis;
    }

    /**
     * Turns a hex code string into the Java string for one code point, or for two code points
     * joined. Any prefix up to and including the first underscore is dropped first, so a prefixed
     * name and a bare code decode the same way.
     */
    public static String decodeEmojiCode(String emojiCode) {
        // indexOf returns -1 when there is no underscore, so adding 1 gives 0 and the whole string
        // is kept. For "emoji_1f604" the index is 5 and the substring starting at 6 is "1f604".
        String hexCodeAll = emojiCode.substring(emojiCode.indexOf("_") + 1);
        // Fewer than six hex digits are read as a single code point. Example: "1f604" parses to
        // 0x1F604 = 128516, which is above 0xFFFF, so Character.toChars returns a high and a low
        // surrogate (two chars); "263a" parses to 9786 and yields one char. Non-hex text throws
        // NumberFormatException, and a value beyond the Unicode range makes toChars throw
        // IllegalArgumentException.
        if (hexCodeAll.length() < 6) {
            char[] emojiChar = Character.toChars(Integer.parseInt(hexCodeAll, 16));
            return new String(emojiChar);
        }
        // Six or more characters are read as two codes separated by an underscore. For
        // "1f600_2600", split gives two parts, and the result is 2 + 1 = 3 chars. A six-character
        // string with no underscore gives a one-element array, so split[1] throws
        // ArrayIndexOutOfBoundsException; parts after a second underscore are ignored.
        String[] split = hexCodeAll.split("_");

        char[] emojiCharFirst = Character.toChars(Integer.parseInt(split[0], 16));
        char[] emojiCharLast = Character.toChars(Integer.parseInt(split[1], 16));

        // Each part yields one or two chars, so the combined array is two to four chars long: the
        // first code point's chars, then the second's.
        char[] emojiChars = new char[emojiCharFirst.length + emojiCharLast.length];
        for (int i = 0; i < emojiCharFirst.length; i++) {
            emojiChars[i] = emojiCharFirst[i];
        }
        // Output index i maps to index i minus the first part's length in the second part, so
        // copying resumes at element 0 of emojiCharLast.
        for (int i = emojiCharFirst.length; i < emojiChars.length; i++) {
            emojiChars[i] = emojiCharLast[i - emojiCharFirst.length];
        }

        return new String(emojiChars);
    }

    /**
     * Picks a downsampling factor from the size that an earlier bounds-only decode left in
     * options. When either side exceeds its target, each side's ratio of actual to requested size
     * is rounded to the nearest integer and the smaller ratio is returned. Example: outWidth 400
     * and outHeight 300 against a 100 by 100 request give round(3.0) = 3 and round(4.0) = 4, so
     * the result is 3.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        int height = options.outHeight;
        int width = options.outWidth;
        // Stays 1, meaning no subsampling, when the image already fits within both requested
        // sizes.
        int inSampleSize = 1;

        // Only one side has to exceed its target; the other ratio can then round to 0. For
        // example, height 120 against reqHeight 300 gives round(0.4) = 0, and because the smaller
        // ratio wins, the method returns 0, which BitmapFactory treats like 1. A zero target turns
        // its ratio into Math.round of infinity, which is Integer.MAX_VALUE.
        if (height > reqHeight || width > reqWidth) {
            // Math.round on a float rounds halves up, so 250 over 100 gives round(2.5) = 3 rather
            // than 2.
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }

        return inSampleSize;
    }

    /**
     * Decodes a drawable resource in two passes over the same options object. The first pass only
     * measures the image; the second decodes the pixels with the subsampling factor computed from
     * that measurement.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth,
                                             int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, the decoder fills outWidth and outHeight and returns null without
        // allocating a bitmap, which is why the next call's return value is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // Must run after the bounds pass, because calculateInSampleSize reads outWidth and
        // outHeight from this options object.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Cleared so that the second decode actually produces pixels; left set, it would make this
        // method return null.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Converts density-independent pixels to whole physical pixels for the current display. Adding
     * 0.5 before the int cast rounds to the nearest integer for non-negative input: 18 dp at
     * density 2.75 is 49.5, plus 0.5 is 50.0, giving 50. At density 1.5 it is 27.0 plus 0.5, which
     * truncates to 27. For negative input the cast truncates toward zero.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Replaces recognised emoji characters in content with 18 dp inline images, puts the result
     * into the EditText and moves the cursor to position. position must lie within the length of
     * the text the EditText ends up holding, otherwise setSelection throws
     * IndexOutOfBoundsException. Nothing in the method body throws IOException.
     */
    public static void showEmojiInEditText(EditText editText, String content, int position, Context context) throws IOException {
        // Three alternatives, each matching one code point. The first two are surrogate-pair
        // ranges that Java regex reads as the supplementary ranges U+1F000 to U+1F3FF and U+1F400
        // to U+1F7FF; the third is the block U+2600 to U+27FF. A decoded list entry gets an image
        // only if it falls in one of these ranges, so entries such as "1f917", "2b50" or "a9"
        // match nothing here and stay plain characters. Two-code-point contents can never equal a
        // single match either.
        String regex_emoji = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00" +
                "-\uD83D\uDFFF]|[\u2600-\u27FF]";
        Pattern pattern_emoji = Pattern.compile(regex_emoji, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher_emoji = pattern_emoji.matcher(content);
        // Built from content itself, so every offset the matcher reports lines up with the
        // characters in this spannable.
        SpannableString spannableString = new SpannableString(content);
        // For each match the whole list is scanned in order, so the cost grows with the number of
        // matches times the list size. The first item whose decoded content equals the matched
        // text wins, and the break stops the scan.
        while (matcher_emoji.find()) {
            Iterator iterator = emojiList.iterator();
            String emoji = matcher_emoji.group();
            while (iterator.hasNext()) {
                EmojiItem emojiItem = (EmojiItem) iterator.next();
                if (emoji.equals(emojiItem.getContent())) {
                    // A drawable's bounds start empty, so they must be set before it goes into an
                    // ImageSpan, or the image would take no space in the line.
                    Drawable drawable = context.getResources().getDrawable(emojiItem.getImageUri());
                    // A square of 18 dp on each side, for example 18 × 3.0 + 0.5 = 54.5, truncated
                    // to 54 px, at density 3.0.
                    drawable.setBounds(0, 0, dpToPx(context, 18), dpToPx(context, 18));
                    // The span covers exactly the matched code point, which is two chars for a
                    // surrogate pair. The whole content string is passed as the span's source
                    // text. EXCLUSIVE_EXCLUSIVE keeps characters typed right at either edge
                    // outside the image span.
                    spannableString.setSpan(new ImageSpan(drawable, content), matcher_emoji.start(), matcher_emoji.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }

        }
        // Must come before setSelection, because the cursor position is checked against the text
        // this call installs.
        editText.setText(spannableString);
        editText.setSelection(position);
    }

    /**
     * Adds emoji image spans and link spans to a spannable supplied by the caller, then shows it
     * in textView. The spannable must hold the same characters as content, because every span
     * offset comes from matching content; a shorter spannable makes setSpan throw
     * IndexOutOfBoundsException. Spans already on it, such as the one setTextWithEmojiSpan adds,
     * stay in place.
     */
    public static void applyEmojiAndLinks(TextView textView, String content,
                                          SpannableString spannableString, Context context) {
        // Same emoji pattern as in showEmojiInEditText, so a change to the recognised ranges has
        // to be made in both places to keep edit and display behaviour alike.
        String regex_emoji = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00" +
                "-\uD83D\uDFFF]|[\u2600-\u27FF]";
        Pattern pattern_emoji = Pattern.compile(regex_emoji, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher_emoji = pattern_emoji.matcher(content);

        // Emoji pass with the same lookup as showEmojiInEditText: the first equal list item wins,
        // and an 18 dp square image covers the matched code point.
        while (matcher_emoji.find()) {
            Iterator iterator = emojiList.iterator();
            String emoji = matcher_emoji.group();
            while (iterator.hasNext()) {
                EmojiItem emojiItem = (EmojiItem) iterator.next();
                if (emoji.equals(emojiItem.getContent())) {
                    Drawable drawable = context.getResources().getDrawable(emojiItem.getImageUri());
                    drawable.setBounds(0, 0, dpToPx(context, 18), dpToPx(context, 18));
                    spannableString.setSpan(new ImageSpan(drawable, content), matcher_emoji.start(), matcher_emoji.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }

        }

        Pattern pattern = Pattern.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String linkText = matcher.group();
            // Each address gets its own LinkSpan, built from the matched text and the context,
            // over exactly the matched range.
            spannableString.setSpan(new LinkSpan(linkText, context), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Set only inside the loop, so LinkMovementMethod is installed only when at least one
            // address is found; a text with no address keeps whatever movement method the view
            // already had. Repeating the call is harmless because getInstance returns one shared
            // instance.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Called last, so both kinds of span are already on the text when the view receives it.
        textView.setText(spannableString);
    }

    /**
     * Wraps content in a new spannable and applies emoji images and links to textView. No extra
     * span is added first, unlike setTextWithEmojiSpan.
     */
    public static void setTextWithEmoji(TextView textView, String content, Context context) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // Built from content itself, which meets applyEmojiAndLinks' requirement that the
            // spannable and content hold the same characters.
            final SpannableString sb = new SpannableString(content);


            applyEmojiAndLinks(textView, content, sb, context);
        } catch (IOException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Like setTextWithEmoji, but first puts a ContextSpan over the characters from index 2 up to,
     * but not including, index type, so type acts as an end offset. type must not be below 2 or
     * above content.length(), and content must be at least two characters long, or setSpan throws
     * IndexOutOfBoundsException. Example: type 6 on ten-character content covers indices 2 to 5.
     */
    public static void setTextWithEmojiSpan(TextView textView, int type, String content, Context context) {
        final SpannableString sb = new SpannableString(content);
        ContextSpan span = new ContextSpan(context);
        // Added before the emoji and link passes and left on sb, so the view gets this span
        // together with theirs; nothing here checks whether it overlaps them.
        sb.setSpan(span, 2, type, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        try {
            if (false) {
                throw (IOException) null;
            }
            // The same spannable is passed on rather than a new one, which is what keeps the
            // ContextSpan on the text that reaches the view.
            applyEmojiAndLinks(textView, content, sb, context);
        } catch (IOException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }
}
