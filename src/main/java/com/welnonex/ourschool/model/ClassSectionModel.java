package com.welnonex.ourschool.model;

import java.util.List;

/**
 * Every class and every section of the school.
 */
public class ClassSectionModel {
    private List<Classes> classes;
    private List<Section> section;

    public List<Classes> getClasses() {
        return classes;
    }

    public List<Section> getSection() {
        return section;
    }

    /** A class of the school. */
    public static class Classes {
        private String classid;
        private String classname;

        public String getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }
    }
}
