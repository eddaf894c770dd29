/*
 * Checks that AppInitInfoBean and PayBean survive Java serialization with their nested beans
 * attached. Each bean is filled in, passed through copy, and a value inside a nested section is
 * read back from the copy. A nested class that is not Serializable makes writeObject throw
 * NotSerializableException, which fails the test.
 */
package com.belvira.nft.bean;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** The Serializable beans travel with their nested sections. */
public class BeansSerializeTest {

    /**
     * Round-trips a bean through an in-memory object stream and returns the new instance; the cast
     * is unchecked because readObject returns Object.
     */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T bean) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream flushes its buffer before toByteArray reads the bytes.
        try (ObjectOutputStream os = new ObjectOutputStream(out)) {
            os.writeObject(bean);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
    }

    @Test
    public void initInfoAndPayBeansKeepTheirSections() throws Exception {
        AppInitInfoBean init = new AppInitInfoBean();
        // Every nested section is set, not only the asserted one, so each nested class has to
        // serialize.
        init.setArticle(new AppInitInfoBean.ArticleBean());
        init.setConfigure(new AppInitInfoBean.ConfigureBean());
        init.setAdvert(new AppInitInfoBean.AdvertBean());
        AppInitInfoBean.VersionInfoBean version = new AppInitInfoBean.VersionInfoBean();
        version.setNew_version_info(new AppInitInfoBean.VersionInfoBean.NewVersionInfoBean());
        version.setHas_new(1);
        init.setVersion_info(version);
        assertEquals(1, copy(init).getVersion_info().getHas_new());

        PayBean pay = new PayBean();
        pay.setOrder_info(new PayBean.OrderInfoBean());
        pay.getOrder_info().setOrder_no("N1");
        pay.setRequest_params(new PayBean.RequestParamsBean());
        assertEquals("N1", copy(pay).getOrder_info().getOrder_no());
    }
}
