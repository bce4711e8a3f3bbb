package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the maker's random picker. */
public class RandomUtil {

    /** Up to count items of list in random order, starting with item. */
    public static <T> List<T> randomGetItems(List<T> list, T item, int count) {
        List<T> items = new ArrayList<>(list);
        items.remove(item);
        Collections.shuffle(items);
        items.add(0, item);
        return new ArrayList<>(items.subList(0, Math.min(count, items.size())));
    }
}
