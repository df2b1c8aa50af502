// Stand-in for the maker's stark.common.basic.constant.FileType (not served): the kind of a sent
// file.
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO
}
