/*
 * Holds a reverse-geocode answer: for a point, a list of addresses, each with its full text and
 * its named parts. The field names are the snake_case keys of the answer, kept as they are so they
 * match those keys by name.
 */
package com.eltalin.o2o.bean;

import java.util.List;

/**
 * A reverse-geocode answer: addresses for a point, each with its parts.
 */
public class GeocodeAddressBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String formatted_address;
        private List<AddressComponentsBean> address_components;

        public String getFormatted_address() {
            return formatted_address;
        }

        public List<AddressComponentsBean> getAddress_components() {
            return address_components;
        }

        public static class AddressComponentsBean {
            private String long_name;
            /**
             * The kinds a part has; the caller matches on these to pick a city, area and so on.
             */
            private List<String> types;

            public String getLong_name() {
                return long_name;
            }

            public List<String> getTypes() {
                return types;
            }
        }
    }
}
