/*
 * Holds one shared set of image lists (featured, recent and a category list) in a static singleton
 * whose public fields callers fill and read directly.
 */
package image.target;

import app.ads.model.Category;
import app.ads.model.CategoryList;

import java.util.ArrayList;

public final class CategoryHolder {

    public static final CategoryHolder instance = new CategoryHolder();

    public ArrayList featuredImages;
    public ArrayList recentImages;
    public CategoryList categoryList;

    // -1 and -2 select the two standalone lists; any other value indexes a category.
    public final ArrayList getImages(int page) {
        if (page == -1) return recentImages;
        if (page == -2) return featuredImages;
        // Reads categoryList from the shared instance, not from this object, so
        // instance.categoryList must be set first.
        return ((Category) instance.categoryList.getCategories().get(page)).getCategory_images();
    }
}
