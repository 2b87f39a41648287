#!/usr/bin/env python3
"""Android side of the build, for Debian's aapt 1 and Robolectric. Run by Maven (generate-sources).

1. Extracts each AAR's classes.jar and libs/*.jar (target/aar/main -> target/classes, target/aar/test ->
   target/test-classes).
2. Copies each AAR's res/ to target/res/lib/<aar> with the rewrites aapt 1 needs.
3. Builds target/res/framework-extra.apk: the public android.R symbols of android-all that
   framework-res.apk (API 29) lacks, each at its real id.
4. Links src/main/AndroidManifest.xml + src/main/res + the AAR res into target/res/resources.ap_ and
   writes R (gg.beltaza.R, and per library package an R whose nested classes extend gg.beltaza.R's).
5. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
Steps 1-4 are skipped when their inputs did not change. Usage: res.py <android-all jar>"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AAR = os.path.join(T, 'aar')
RES = os.path.join(T, 'res')
GEN = os.path.join(T, 'generated-sources', 'r')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PKG = 'gg.beltaza'
NS = {'android': 'http://schemas.android.com/apk/res/android', 'app': 'http://schemas.android.com/apk/res-auto',
      'aapt': 'http://schemas.android.com/aapt', 'tools': 'http://schemas.android.com/tools'}
for _p, _u in NS.items():
    ET.register_namespace(_p, _u)


def fingerprint(*parts):
    h = hashlib.sha1(open(__file__, 'rb').read())
    for p in parts:
        h.update(repr(p).encode())
    return h.hexdigest()


def tree_state(d):
    """Names, sizes and times of the files under d: cheap, and changes when any file does."""
    return sorted((os.path.relpath(os.path.join(r, f), d), os.stat(os.path.join(r, f)).st_size,
                   os.stat(os.path.join(r, f)).st_mtime_ns) for r, _, fs in os.walk(d) for f in fs)


def cached(stamp, key):
    return os.path.exists(stamp) and open(stamp).read() == key


def aars(kind):
    d = os.path.join(AAR, kind)
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []


# 1. classes ------------------------------------------------------------------------------------------
def keep(name):
    return not (name.endswith('/') or name == 'META-INF/MANIFEST.MF' or name.endswith('module-info.class')
                or name.startswith('META-INF/versions/') or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', name))


def extract_classes(kind, out):
    files = aars(kind)
    stamp = os.path.join(out, '.aar-classes')
    key = fingerprint([(os.path.basename(f), os.path.getsize(f)) for f in files])
    if cached(stamp, key):
        return
    listing = stamp + '.files'
    if os.path.exists(listing):  # what an earlier set of AARs left
        for name in open(listing).read().split('\n'):
            if name and os.path.isfile(os.path.join(out, name)):
                os.remove(os.path.join(out, name))
    written = set()
    for f in files:
        with zipfile.ZipFile(f) as aar:
            for jar in [n for n in aar.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
                with aar.open(jar) as j, zipfile.ZipFile(j) as z:
                    for name in filter(keep, z.namelist()):
                        z.extract(name, out)
                        written.add(name)
    open(listing, 'w').write('\n'.join(sorted(written)))
    open(stamp, 'w').write(key)
    print('classes of %d %s AARs extracted' % (len(files), kind))


# 2. AAR res rewritten for aapt 1 -----------------------------------------------------------------------
def rewrite_values(text):
    text = re.sub(r'<macro\b[^>]*>.*?</macro>\s*|<macro\b[^>]*/>\s*', '', text, flags=re.S)
    text = re.sub(r'<id\b([^>]*?)\s*(/>|>\s*</id>)', r'<item type="id"\1/>', text)
    text = re.sub(r'<dimen\b([^>]*)>([^<]*%)</dimen>', r'<item type="dimen" format="fraction"\1>\2</item>', text)

    def styleable(m):  # one attr once per styleable; android: attrs carry no format there
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b[^>]*?/>\s*|<attr\b[^>]*>.*?</attr>\s*', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def resolve_macros(text, macros):
    for _ in range(20):
        new = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text


def inline_attrs(path, folder_type):
    """Moves each <aapt:attr name="ns:x"> child to a file of its own beside path; the parent points at it."""
    tree = ET.parse(path)
    base = os.path.splitext(os.path.basename(path))[0]
    count = [0]

    def walk(elem):
        for child in list(elem):
            if child.tag == '{%s}attr' % NS['aapt']:
                prefix, _, attr = child.get('name').rpartition(':')
                name = '%s__%d' % (base, count[0])
                count[0] += 1
                inner = child[0]
                walk(inner)
                ET.ElementTree(inner).write(os.path.join(os.path.dirname(path), name + '.xml'),
                                            encoding='utf-8', xml_declaration=True)
                elem.remove(child)
                elem.set('{%s}%s' % (NS[prefix], attr) if prefix else attr, '@%s/%s' % (folder_type, name))
            else:
                walk(child)
    walk(tree.getroot())
    tree.write(path, encoding='utf-8', xml_declaration=True)


def rewrite_res(res):
    """Rewrites a res folder in place so that aapt 1 takes it."""
    if os.path.isdir(os.path.join(res, 'navigation')):  # aapt 1 has no navigation type: graphs go to xml/
        os.makedirs(os.path.join(res, 'xml'), exist_ok=True)
        for f in os.listdir(os.path.join(res, 'navigation')):
            os.replace(os.path.join(res, 'navigation', f), os.path.join(res, 'xml', f))
        os.rmdir(os.path.join(res, 'navigation'))
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro\s+name="(\w+)"\s*>(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = resolve_macros(text, macros)
            if folder.startswith('values'):
                new = rewrite_values(new)
            else:  # forward references
                new = re.sub(r'(["\'])@id/', r'\1@+id/', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
            if 'aapt:attr' in new:
                inline_attrs(path, folder.split('-')[0])


def aar_package(aar):
    return re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode()).group(1)


def lib_res():
    """target/res/lib/<aar>: the rewritten res folders, app's dependents first (material before appcompat)."""
    files = aars('main')
    out = os.path.join(RES, 'lib')
    stamp = os.path.join(RES, 'lib.stamp')
    key = fingerprint([(os.path.basename(f), os.path.getsize(f)) for f in files])
    if not cached(stamp, key):
        shutil.rmtree(out, ignore_errors=True)
        for f in files:
            with zipfile.ZipFile(f) as aar:
                names = [n for n in aar.namelist() if n.startswith('res/') and not n.endswith('/')]
                if not names:
                    continue
                d = os.path.join(out, os.path.basename(f)[:-4])
                for n in names:
                    aar.extract(n, d)
                rewrite_res(os.path.join(d, 'res'))
        open(stamp, 'w').write(key)
        print('res of AARs rewritten for aapt')
    dirs = sorted(os.listdir(out)) if os.path.isdir(out) else []
    dirs.sort(key=lambda d: not d.startswith('com.google.android.material'))
    return [os.path.join(out, d, 'res') for d in dirs], key


# 3. framework symbols that framework-res.apk (API 29) lacks ---------------------------------------------
VALUE = {'attr': '<attr name="%s"/>', 'id': '<item type="id" name="%s"/>', 'color': '<color name="%s">#0000</color>',
         'dimen': '<dimen name="%s">0dp</dimen>', 'string': '<string name="%s"></string>',
         'style': '<style name="%s" parent=""/>', 'integer': '<integer name="%s">0</integer>',
         'bool': '<bool name="%s">false</bool>', 'drawable': '<drawable name="%s">#0000</drawable>',
         'fraction': '<item type="fraction" name="%s">0%%</item>'}


def framework_extra(android_all):
    apk = os.path.join(RES, 'framework-extra.apk')
    key = fingerprint(android_all, os.path.getsize(android_all), os.path.getsize(FRAMEWORK))
    if cached(apk + '.stamp', key) and os.path.exists(apk):
        return apk
    have = set()
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True)
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+):', dump.stdout):
        have.add((m.group(1), m.group(2).replace('.', '_')))
    javap = subprocess.run(['javap', '-constants', '-cp', android_all] + ['android.R$' + t for t in VALUE],
                           capture_output=True, text=True, check=True)
    values, public = [], []
    kind = None
    for line in javap.stdout.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if m and kind and (kind, m.group(1)) not in have:
            name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
            values.append(VALUE[kind] % name)
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(m.group(2)) & 0xffffffff))
    d = os.path.join(RES, 'framework-extra')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="%s" package="android"/>\n' % NS['android'])
    for name, items in (('values.xml', values), ('public.xml', public)):
        open(os.path.join(d, 'res', 'values', name), 'w').write(
            '<resources>\n%s\n</resources>\n' % '\n'.join('  ' + i for i in items))
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
                    '-S', os.path.join(d, 'res'), '-F', apk], check=True)
    open(apk + '.stamp', 'w').write(key)
    print('framework-extra.apk: %d public android.R symbols that framework-res.apk lacks' % len(public))
    return apk


# 4. link and R ------------------------------------------------------------------------------------------
def link(libs, libs_key, extra):
    apk = os.path.join(RES, 'resources.ap_')
    app_res = os.path.join(RES, 'app')
    key = fingerprint(libs_key, open(MANIFEST, 'rb').read(),
                      tree_state(APP_RES) if os.path.isdir(APP_RES) else None, os.path.getsize(extra))
    if cached(apk + '.stamp', key) and os.path.exists(apk) and os.path.isdir(GEN):
        return apk
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir(APP_RES):  # the app's res gets the same rewrites, in a copy
        shutil.copytree(APP_RES, app_res)
        rewrite_res(app_res)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-I', extra, '-J', GEN, '-F', apk]
    for d in ([app_res] if os.path.isdir(app_res) else []) + libs:
        cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + (r.stdout + r.stderr).replace(app_res, APP_RES))  # errors name src/main/res
    write_r()
    open(apk + '.stamp', 'w').write(key)
    print('aapt linked ' + os.path.relpath(apk, ROOT))
    return apk


def write_r():
    path = os.path.join(GEN, *APP_PKG.split('.'), 'R.java')
    text = open(path).read().replace('public static final class', 'public static class')
    open(path, 'w').write(text)
    app_types = set(re.findall(r'public static class (\w+)', text))
    packages = {}
    for f in aars('main'):
        with zipfile.ZipFile(f) as aar:
            if 'R.txt' in aar.namelist():
                types = set(re.findall(r'^int(?:\[\])? (\w+) ', aar.read('R.txt').decode(), re.M))
                packages.setdefault(aar_package(aar), set()).update(types & app_types)
    for pkg, types in packages.items():
        if pkg == APP_PKG:
            continue
        d = os.path.join(GEN, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join('  public static class %s extends %s.R.%s {}\n' % (t, APP_PKG, t) for t in sorted(types))
        open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


# 5. Robolectric's view of the app -------------------------------------------------------------------------
def test_config(apk):
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
        % (apk, MANIFEST, os.path.join(ROOT, 'src/main/assets'), APP_PKG))


if __name__ == '__main__':
    extract_classes('main', os.path.join(T, 'classes'))
    extract_classes('test', os.path.join(T, 'test-classes'))
    os.makedirs(RES, exist_ok=True)
    libs, libs_key = lib_res()
    test_config(link(libs, libs_key, framework_extra(sys.argv[1])))
