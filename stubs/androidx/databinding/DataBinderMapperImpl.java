// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates in
// each app (it is in no artifact; DataBindingUtil creates it): maps the layouts of the renamed Croppy
// and aspect-ratio libraries to their binding classes in com/elvalia/*/databinding.
package androidx.databinding;

import android.view.View;

import com.elvalia.aspectratiorecyclerviewlib.databinding.ItemAspectRatioBindingImpl;
import com.elvalia.croppylib.R;
import com.elvalia.croppylib.databinding.ActivityCroppyBindingImpl;
import com.elvalia.croppylib.databinding.FragmentImageCropBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_croppy) {
            return new ActivityCroppyBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_image_crop) {
            return new FragmentImageCropBindingImpl(component, view);
        } else if (layoutId == R.layout.item_aspect_ratio) {
            return new ItemAspectRatioBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
